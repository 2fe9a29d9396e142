/*
 * Turns path-data text into an android Path in one pass, with a single cursor, pos, that every
 * scanning helper advances. run picks the command for each argument set, either a new letter or
 * the repeated previous command. step then reads that command's numbers and flags, adds segments
 * to path and moves the current point x, y. step also keeps the last command kind and control
 * point so S and T can reflect it, and hands elliptical arcs to arc, which draws them as cubic
 * curves.
 */
package hype;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses SVG path data (the grammar of the "d" attribute) into an android.graphics.Path: moveto,
 * lineto, horizontal and vertical lineto, cubic and quadratic curves with their smooth forms,
 * elliptical arcs and closepath, absolute and relative, with implicit command repetition.
 */
public final class ShapePathParser {
    private final String data;
    private final Path path = new Path();
    /**
     * Index of the next unread character; error reports it, so a message points at the failing
     * spot.
     */
    private int pos;
    /**
     * Current point in absolute coordinates; relative commands add their numbers to it.
     */
    private float x;
    private float y;
    /**
     * Start of the current subpath, set by each moveto; closepath moves the current point back
     * here.
     */
    private float startX;
    private float startY;
    /**
     * Last curve control point for S and T to reflect; any non-curve command leaves it NaN, which
     * is not read because reflection also checks previous.
     */
    private float controlX;
    private float controlY;
    /**
     * Upper-case kind of the last command, 0 until the first one has run.
     */
    private char previous;

    private ShapePathParser(final String data) {
        this.data = data;
    }

    /**
     * Blank data gives null; malformed data throws IllegalArgumentException.
     */
    public static Path parse(final String data) {
        // A string of only commas, such as ",,", passes this test and yields an empty Path,
        // because run finds nothing after the separators.
        if (data == null || data.trim().isEmpty()) {
            return null;
        }
        return new ShapePathParser(data).run();
    }

    private Path run() {
        // Starts at 0 so that a number before any letter reaches the command-expected error.
        char command = 0;
        while (skipSeparators()) {
            final char c = data.charAt(pos);
            // A letter sets the command; a bare number repeats it, so "L1 1 2 2" draws two lines.
            if (Character.isLetter(c)) {
                command = c;
                pos++;
            } else if (command == 'M' || command == 'm') {
                // Coordinates after a moveto are implicit linetos.
                command = command == 'M' ? 'L' : 'l';
            } else if (command == 0 || command == 'Z' || command == 'z') {
                throw error("command expected");
            }
            // Only the first command is checked; a leading relative m works because the current
            // point starts at 0, 0.
            if (previous == 0 && command != 'M' && command != 'm') {
                throw error("path data must start with a moveto");
            }
            step(command);
        }
        return path;
    }

    private void step(final char command) {
        // Relative commands offset from the current point: at (10, 5), "l2 3" draws to (12, 8).
        final boolean relative = Character.isLowerCase(command);
        final float baseX = relative ? x : 0f;
        final float baseY = relative ? y : 0f;
        final char kind = Character.toUpperCase(command);
        float nextControlX = Float.NaN;
        float nextControlY = 0f;
        switch (kind) {
            case 'M':
                x = baseX + number();
                y = baseY + number();
                path.moveTo(x, y);
                startX = x;
                startY = y;
                break;
            case 'L':
                x = baseX + number();
                y = baseY + number();
                path.lineTo(x, y);
                break;
            case 'H':
                x = baseX + number();
                path.lineTo(x, y);
                break;
            case 'V':
                y = baseY + number();
                path.lineTo(x, y);
                break;
            case 'C':
            case 'S': {
                final boolean smooth = kind == 'S';
                // Reflection applies only right after a C or S; otherwise the first control point
                // is the current point. At (10, 10) with last control (8, 6), it is (12, 14).
                final boolean reflect = previous == 'C' || previous == 'S';
                final float x1 = smooth ? (reflect ? 2 * x - controlX : x) : baseX + number();
                final float y1 = smooth ? (reflect ? 2 * y - controlY : y) : baseY + number();
                // Saved as the next control point so that a following S can reflect it.
                nextControlX = baseX + number();
                nextControlY = baseY + number();
                x = baseX + number();
                y = baseY + number();
                path.cubicTo(x1, y1, nextControlX, nextControlY, x, y);
                break;
            }
            case 'Q':
            case 'T': {
                // Works as for S: at (4, 4) after control (2, 0), T's control is (6, 8), and that
                // derived control is saved so a run of T keeps reflecting.
                final boolean reflect = previous == 'Q' || previous == 'T';
                if (kind == 'Q') {
                    nextControlX = baseX + number();
                    nextControlY = baseY + number();
                } else {
                    nextControlX = reflect ? 2 * x - controlX : x;
                    nextControlY = reflect ? 2 * y - controlY : y;
                }
                x = baseX + number();
                y = baseY + number();
                path.quadTo(nextControlX, nextControlY, x, y);
                break;
            }
            case 'A': {
                // Radii and rotation are never offset; a relative a moves only its endpoint.
                final float rx = number();
                final float ry = number();
                final float rotation = number();
                // Flags are one character each, so "a5 5 0 1110 10" reads both flags as 1 and ends
                // 10, 10 past the current point.
                final boolean large = flag();
                final boolean sweep = flag();
                final float endX = baseX + number();
                final float endY = baseY + number();
                // arc reads the old x, y as its start, so the current point moves only afterwards.
                arc(rx, ry, rotation, large, sweep, endX, endY);
                x = endX;
                y = endY;
                break;
            }
            case 'Z':
                path.close();
                x = startX;
                y = startY;
                break;
            default:
                throw error("unknown command '" + command + "'");
        }
        controlX = nextControlX;
        controlY = nextControlY;
        // Stored upper-case, so c and C both let a later S reflect.
        previous = kind;
    }

    /**
     * Endpoint arc to center form (SVG 1.1 appendix F.6.5), drawn as cubic curves of at most a
     * quarter turn each.
     */
    private void arc(float rx, float ry, final float rotation, final boolean large, final boolean sweep, final float endX, final float endY) {
        if (x == endX && y == endY) {
            return;
        }
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        // A zero radius falls back to a straight line to the endpoint.
        if (rx == 0f || ry == 0f) {
            path.lineTo(endX, endY);
            return;
        }
        final double phi = Math.toRadians(rotation);
        final double cos = Math.cos(phi);
        final double sin = Math.sin(phi);
        // Half the chord, rotated by minus the rotation: the start point relative to the chord
        // midpoint, in the ellipse's own axes.
        final double dx = (x - endX) / 2.0;
        final double dy = (y - endY) / 2.0;
        final double x1 = cos * dx + sin * dy;
        final double y1 = -sin * dx + cos * dy;
        double a = rx;
        double b = ry;
        // Above 1 the radii cannot span the chord, so both grow by sqrt(lambda): rx = ry = 1 from
        // (0, 0) to (4, 0) gives x1 = -2, lambda = 4, radii 2 and a half circle centred at (2, 0).
        final double lambda = x1 * x1 / (a * a) + y1 * y1 / (b * b);
        if (lambda > 1) {
            a *= Math.sqrt(lambda);
            b *= Math.sqrt(lambda);
        }
        final double numerator = a * a * b * b - a * a * y1 * y1 - b * b * x1 * x1;
        final double denominator = a * a * y1 * y1 + b * b * x1 * x1;
        // max(0, ...) absorbs small negative rounding after scaling; the denominator is zero only
        // when x1 and y1 both are, which the equal-endpoint return rules out. The sign picks one
        // of the two possible centres.
        final double coefficient = (large == sweep ? -1 : 1) * Math.sqrt(Math.max(0, numerator / denominator));
        final double cx1 = coefficient * a * y1 / b;
        final double cy1 = -coefficient * b * x1 / a;
        final double cx = cos * cx1 - sin * cy1 + (x + endX) / 2.0;
        final double cy = sin * cx1 + cos * cy1 + (y + endY) / 2.0;
        // Start angle and swept angle, measured on the ellipse scaled to a unit circle.
        final double theta = Math.atan2((y1 - cy1) / b, (x1 - cx1) / a);
        double delta = Math.atan2((-y1 - cy1) / b, (-x1 - cx1) / a) - theta;
        // Makes the swept angle's sign follow the sweep flag by adding or taking away a full turn.
        if (sweep && delta < 0) {
            delta += 2 * Math.PI;
        } else if (!sweep && delta > 0) {
            delta -= 2 * Math.PI;
        }
        // Quarter turns rounded up; the 1e-9 keeps an exact half turn at 2 segments when rounding
        // error would make it 3.
        final int segments = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2) - 1e-9);
        final double step = delta / segments;
        // Control-point distance for a unit-circle arc of angle step; a quarter turn gives about
        // 0.5523.
        final double k = 4.0 / 3.0 * Math.tan(step / 4);
        double t = theta;
        for (int i = 0; i < segments; i++) {
            final double c1 = Math.cos(t);
            final double s1 = Math.sin(t);
            final double c2 = Math.cos(t + step);
            final double s2 = Math.sin(t + step);
            // Unit-circle coordinates of this piece's first control, second control and end; its
            // start is already the path's current point.
            final double[] u = {c1 - k * s1, c2 + k * s2, c2};
            final double[] v = {s1 + k * c1, s2 - k * c2, s2};
            final float[] points = new float[6];
            for (int j = 0; j < 3; j++) {
                points[2 * j] = (float) (cx + a * u[j] * cos - b * v[j] * sin);
                points[2 * j + 1] = (float) (cy + a * u[j] * sin + b * v[j] * cos);
            }
            path.cubicTo(points[0], points[1], points[2], points[3], points[4], points[5]);
            t += step;
        }
    }

    /**
     * Whitespace and commas are interchangeable and may repeat; the result tells whether any text
     * is left.
     */
    private boolean skipSeparators() {
        while (pos < data.length() && (Character.isWhitespace(data.charAt(pos)) || data.charAt(pos) == ',')) {
            pos++;
        }
        return pos < data.length();
    }

    /**
     * Takes an optional sign, digits and a fraction with at least one digit overall, so ".5" and
     * "5." parse but "-" alone throws. Numbers may touch: "10-5" reads 10 then -5, and "1.5.5"
     * reads 1.5 then .5.
     */
    private float number() {
        skipSeparators();
        final int start = pos;
        if (pos < data.length() && (data.charAt(pos) == '+' || data.charAt(pos) == '-')) {
            pos++;
        }
        int digits = skipDigits();
        if (pos < data.length() && data.charAt(pos) == '.') {
            pos++;
            digits += skipDigits();
        }
        if (digits == 0) {
            throw error("number expected");
        }
        // An exponent is taken only when digits follow it; in "2e" the cursor goes back to the e
        // and the number is 2.
        if (pos < data.length() && (data.charAt(pos) == 'e' || data.charAt(pos) == 'E')) {
            final int mark = pos++;
            if (pos < data.length() && (data.charAt(pos) == '+' || data.charAt(pos) == '-')) {
                pos++;
            }
            if (skipDigits() == 0) {
                pos = mark;
            }
        }
        return Float.parseFloat(data.substring(start, pos));
    }

    private int skipDigits() {
        final int start = pos;
        while (pos < data.length() && Character.isDigit(data.charAt(pos))) {
            pos++;
        }
        return pos - start;
    }

    private boolean flag() {
        skipSeparators();
        if (pos < data.length() && (data.charAt(pos) == '0' || data.charAt(pos) == '1')) {
            return data.charAt(pos++) == '1';
        }
        throw error("flag expected");
    }

    private IllegalArgumentException error(final String message) {
        return new IllegalArgumentException(message + " at " + pos + " in \"" + data + "\"");
    }

    /** A float alpha rounded to the nearest int. */
    public static int toAlpha(float alpha) {
        return Math.round(alpha);
    }

    public static List toList(Object[] items) {
        // An ArrayList copy, so the result can grow, unlike the fixed-size Arrays.asList view.
        return new ArrayList<>(Arrays.asList(items));
    }

    public static List listOf(Object[] items) {
        return toList(items);
    }
}
