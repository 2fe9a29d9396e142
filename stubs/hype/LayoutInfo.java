// Stand-in for Compose foundation lazy layout info (not served here).
package hype;

public interface LayoutInfo {
    int getCellCount();
    int getColumnCount();
    int getMaxColumnIndex();
    boolean hasItems();
    int getMinColumnIndex();
}
