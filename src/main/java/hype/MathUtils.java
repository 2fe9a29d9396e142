package hype;

public final class MathUtils {
    /**
     * value limited to min..max; when min exceeds max, min wins.
     */
    public static int clamp(final int value, final int min, final int max) {
        return Math.max(min, Math.min(value, max));
    }
}
