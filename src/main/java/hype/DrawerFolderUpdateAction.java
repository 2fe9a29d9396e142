/*
 * Adds or removes a drawer folder tab in a shared list and saves the list after each change.
 * Operation 0 treats the value as a title and appends a new folder at the end; any other operation
 * treats the value as an index to remove.
 */
package hype;

import com.android.launcher3.LauncherUtilities;
import java.util.Iterator;

import projekt.launcher.providers.DrawerFolderInfo;

public final class DrawerFolderUpdateAction implements ValueAction {
    public final byte operation;
    public final StateList drawerFolders;

    public DrawerFolderUpdateAction(StateList drawerFolders, byte operation) {
        this.operation = operation;
        this.drawerFolders = drawerFolders;
    }

    @Override
    public final Object apply(Object value) {
        switch (operation) {
            case 0:
                DrawerFolderInfo info = new DrawerFolderInfo();
                info.setTitle((String) value);

                // Tab ids come from a counter in preferences that starts at 100 when unset, so the
                // first folder gets 101; the incremented value is stored before it is used, so
                // later adds continue from it.
                int lastTabId = Prefs.getPrefs().prefs.getInt("last_drawer_tab_id", 100);

                int nextTabId = lastTabId + 1;
                Prefs.getPrefs().prefs.edit().putInt("last_drawer_tab_id", nextTabId).apply();

                info.tabId = nextTabId;
                info.position = drawerFolders.size();
                drawerFolders.add(info);
                LauncherUtilities.saveDrawerTabs(drawerFolders);
                break;

            default:
                int index = (int) value;
                if (index >= 0 && index < drawerFolders.size()) {
                    drawerFolders.remove(index);

                    // Renumbers the remaining folders 0 to n-1 so positions stay contiguous after
                    // a removal; an out-of-range index leaves the list and saved tabs unchanged.
                    int position = 0;
                    for (Iterator it = drawerFolders.iterator(); it.hasNext(); )
                        ((DrawerFolderInfo) it.next()).position = position++;

                    LauncherUtilities.saveDrawerTabs(drawerFolders);
                    LauncherUtilities.resetInvalidFolderTabs();
                }
        }

        return Outcome.SUCCESS;
    }
}
