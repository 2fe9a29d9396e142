package hype;

import java.util.function.Predicate;

/**
 * Picks drawer entries to drop on load.
 */
public final class DrawerFolderFilter implements Predicate<Object> {
    public final byte kind;

    public DrawerFolderFilter(final byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(final Object entry) {
        switch (kind) {
            case 4:
                // A "null" item in the stored JSON array has nothing to repair.
                return entry == null;
            default:
                throw new IllegalStateException("Unknown filter " + kind);
        }
    }
}
