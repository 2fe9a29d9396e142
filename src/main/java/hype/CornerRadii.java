/*
 * A value type for two top corner radii, equal when both floats compare equal with ==.
 */
package hype;

/** Radii of the top-left and top-right corners. */
public final class CornerRadii {
    public final float topLeft;
    public final float topRight;

    public CornerRadii(float topLeft, float topRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerRadii && ((CornerRadii) other).topLeft == topLeft
                && ((CornerRadii) other).topRight == topRight;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual 31 multiplier; e.g. radii (0, 0) hash to 0.
        return Float.hashCode(topLeft) * 31 + Float.hashCode(topRight);
    }
}
