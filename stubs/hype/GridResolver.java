// Stand-in for Compose foundation lazy grid item placement (not served here): an item's column and offset.
package hype;

public final class GridResolver {
    /** The column comes from columnOf; the offset is that column's slot plus one spacing per column before it. */
    public ResolvedItem resolve(int id, int[] slots, int spacing, MergedLambda columnOf) {
        int column = (Integer) columnOf.invoke();
        return new ResolvedItem(id, column, slots[column] + column * spacing);
    }
}
