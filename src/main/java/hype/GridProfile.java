package hype;

/**
 * The grid a device profile lays icons out in.
 */
public final class GridProfile {
    public final int drawerColumns;

    public GridProfile(final int drawerColumns) {
        this.drawerColumns = drawerColumns;
    }
}
