// Stand-in for Compose UI DefaultIntrinsicMeasurable (not served here): measuring gives the child's intrinsic size.
package hype;

public final class MeasureRequest {
    public final Child child;
    /** 1 asks for the minimum intrinsic size, 2 for the maximum. */
    public final int minMax;
    /** 1 measures the width, 2 the height. */
    public final int widthHeight;

    public MeasureRequest(Child child, int minMax, int widthHeight, byte tag) {
        this.child = child;
        this.minMax = minMax;
        this.widthHeight = widthHeight;
    }

    /** The measured side is the intrinsic size for the other side's maximum; the other side is that maximum. */
    public MeasuredLayout measure(long constraints) {
        if (widthHeight == 1) {
            int height = PackedConstraints.maxHeight(constraints);
            int width = minMax == 1 ? child.minIntrinsicWidth(height) : child.maxIntrinsicWidth(height);
            return new MeasuredLayout(width, height);
        }
        int width = PackedConstraints.maxWidth(constraints);
        int height = minMax == 1 ? child.minIntrinsicHeight(width) : child.maxIntrinsicHeight(width);
        return new MeasuredLayout(width, height);
    }
}
