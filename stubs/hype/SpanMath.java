// Stand-in for Compose foundation lazy grid span math (not served here).
package hype;

public final class SpanMath {
    /** One cell plus the spacing after it. */
    public static int computeCellSize(LayoutParams params) {
        return params.cellSize + params.spacing;
    }
}
