// Stand-in for Compose UI IntrinsicMeasurable (not served here): a child's intrinsic sizes.
package hype;

public interface Child {
    int minIntrinsicWidth(int height);
    int maxIntrinsicWidth(int height);
    int minIntrinsicHeight(int width);
    int maxIntrinsicHeight(int width);
}
