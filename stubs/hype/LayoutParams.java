// Stand-in for Compose foundation lazy grid measure parameters (not served here).
package hype;

import java.util.List;

public final class LayoutParams {
    public final List items;
    public final Orientation orientation;
    public final int columnCount;
    public final int cellSize;
    public final int spacing;
    /** Horizontal extent in the high 32 bits, vertical in the low 32 bits. */
    public final long size;

    public LayoutParams(List items, Orientation orientation, int columnCount, int cellSize, int spacing, int width, int height) {
        this.items = items;
        this.orientation = orientation;
        this.columnCount = columnCount;
        this.cellSize = cellSize;
        this.spacing = spacing;
        this.size = (long) width << 32 | (height & 0xFFFFFFFFL);
    }

    public long getSize() {
        return size;
    }
}
