// Stand-in for Compose UI MeasureResult (not served here): a measured width and height.
package hype;

public final class MeasuredLayout {
    public final int width;
    public final int height;

    public MeasuredLayout(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
