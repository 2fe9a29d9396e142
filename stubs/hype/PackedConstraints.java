// Stand-in for Compose UI Constraints accessors (not served here): unpacks what ConstraintPacking packs.
package hype;

public final class PackedConstraints {
    /** The largest size; it stands for an unbounded side. */
    public static final int INFINITY = 0xFFFF;

    public static int maxWidth(long constraints) {
        return (int) (constraints >>> 32) & INFINITY;
    }

    public static int maxHeight(long constraints) {
        return (int) constraints & INFINITY;
    }
}
