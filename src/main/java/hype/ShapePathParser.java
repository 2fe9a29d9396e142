package hype;

/** Shape and paint helpers. */
public final class ShapePathParser {
    private ShapePathParser() {
    }

    /** A float alpha rounded to the nearest int. */
    public static int toAlpha(float alpha) {
        return Math.round(alpha);
    }
}
