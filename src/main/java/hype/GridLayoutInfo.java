/*
 * Answers layout questions for a Grid by reading its layout params fresh on each call: how many
 * cells fit along the main axis, the column count, and a clamped column-index range.
 */
package hype;

public final class GridLayoutInfo implements LayoutInfo {

    public final Grid host;
    public int[] slots;

    public GridLayoutInfo(Grid grid) {
        host = grid;
    }

    @Override
    public final int getCellCount() {
        // With no items there are no cells; otherwise the packed size gives its low half for
        // vertical and its high half for horizontal, divided by the cell size and never below 1
        // (1000 / 300 gives 3).
        if (host.getLayoutParams().items.isEmpty()) return 0;
        LayoutParams layoutParams = host.getLayoutParams();
        int available;
        if(layoutParams.orientation == Orientation.Vertical) {
            available = (int) layoutParams.getSize();
        } else {
            available = (int) (layoutParams.getSize() >> 32);
        }
        int size = SpanMath.computeCellSize(host.getLayoutParams());
        if (size == 0){
            return 1;
        }
        int count = available/size;
        if (count < 1){
           return 1;
        }
        return count;
    }

    @Override
    public final int getColumnCount() {
        return host.getLayoutParams().columnCount;
    }

    @Override
    public final int getMaxColumnIndex() {
        int count = getColumnCount();
        SpanSize spanSizeLookup = (SpanSize) Casts.cast(host.getLayoutParams().items);
        return Math.min(count - 1, spanSizeLookup.span);
    }

    @Override
    public final boolean hasItems() {
        return !host.getLayoutParams().items.isEmpty();
    }

    @Override
    public final int getMinColumnIndex() {
        return Math.max(0, host.getMinColumn());
    }
}
