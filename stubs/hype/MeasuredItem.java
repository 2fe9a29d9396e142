// Stand-in for Compose UI Placeable (not served here): a measured width and vertical padding.
package hype;

public final class MeasuredItem {
    public final int width;
    public final int padding;

    public MeasuredItem(int width, int padding) {
        this.width = width;
        this.padding = padding;
    }
}
