/*
 * Orders drawer folders by a rule chosen by kind; only kind 4 is handled, and any other kind
 * throws IllegalStateException on the first compare, not at construction.
 */
package hype;

import java.util.Comparator;

import projekt.launcher.providers.DrawerFolderInfo;

public final class TabIdComparator implements Comparator<DrawerFolderInfo> {
    public final byte kind;

    public TabIdComparator(final byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(final DrawerFolderInfo a, final DrawerFolderInfo b) {
        switch (kind) {
            // Integer.compare stays correct at the extremes, where a subtraction of tab ids could
            // overflow.
            case 4:
                // Ascending tab id, which is the order the tabs were created in.
                return Integer.compare(a.tabId, b.tabId);
            default:
                throw new IllegalStateException("Unknown comparator " + kind);
        }
    }
}
