// Stand-in for Compose UI Constraints factory (not served here): packs four sizes into a long.
package hype;

public final class ConstraintPacking {
    /**
     * Mask bits 0 to 3 replace minWidth, maxWidth, minHeight and maxHeight by their defaults (0,
     * infinity, 0, infinity). Each size takes 16 bits, minWidth highest; Integer.MAX_VALUE packs as infinity.
     */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultsMask) {
        if ((defaultsMask & 1) != 0) minWidth = 0;
        if ((defaultsMask & 2) != 0) maxWidth = PackedConstraints.INFINITY;
        if ((defaultsMask & 4) != 0) minHeight = 0;
        if ((defaultsMask & 8) != 0) maxHeight = PackedConstraints.INFINITY;
        return field(minWidth) << 48 | field(maxWidth) << 32 | field(minHeight) << 16 | field(maxHeight);
    }

    private static long field(int size) {
        if (size == Integer.MAX_VALUE) return PackedConstraints.INFINITY;
        if (size < 0 || size > PackedConstraints.INFINITY) {
            throw new IllegalArgumentException("size out of range: " + size);
        }
        return size;
    }
}
