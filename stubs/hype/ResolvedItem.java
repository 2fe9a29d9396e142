// Stand-in for Compose foundation lazy grid resolved item (not served here).
package hype;

public final class ResolvedItem {
    public final int offset;

    public ResolvedItem(int id, int column, int offset) {
        this.offset = offset;
    }
}
