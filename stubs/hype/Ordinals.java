// Stand-in for Compose UI Path.Direction when-mapping (not served here): enum ordinal to branch index.
package hype;

public final class Ordinals {
    /** Counter-clockwise, clockwise: the order the platform directions are matched in. */
    private static final int[] MAPPING = {0, 1};

    public static int of(int ordinal) {
        return MAPPING[ordinal];
    }
}
