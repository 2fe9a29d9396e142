// Stand-in for a Compose foundation lazy grid state (not served here): parameters, lazy layout info and slot resolver.
package hype;

import kotlin.LazyKt;

public class Grid {
    public final LayoutParams layoutParams;
    public final int minColumn;
    public final int spacing;
    public final GridResolver resolver = new GridResolver();
    /** Built on first read: the layout info with each column's start offset as its slots. */
    public final kotlin.Lazy lazy;

    public Grid(LayoutParams layoutParams, int minColumn) {
        this.layoutParams = layoutParams;
        this.minColumn = minColumn;
        this.spacing = layoutParams.spacing;
        this.lazy = LazyKt.lazy(() -> {
            GridLayoutInfo info = new GridLayoutInfo(this);
            int[] slots = new int[layoutParams.columnCount];
            for (int i = 0; i < slots.length; i++) {
                slots[i] = i * layoutParams.cellSize;
            }
            info.slots = slots;
            return info;
        });
    }

    public LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public int getMinColumn() {
        return minColumn;
    }
}
