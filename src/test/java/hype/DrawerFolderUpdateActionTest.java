/*
 * Exercises the drawer tab action in its two modes on one shared state list. Mode 0 appends a
 * named tab. Mode 1 removes a tab by index, renumbers the rest, saves the tab list and clears
 * folder links to the removed tab. Because both actions share the list, the removal acts on the
 * tabs the adds created.
 */
package hype;

import static com.android.launcher3.LauncherUtilities.*;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.providers.DrawerFolderInfo;

@RunWith(RobolectricTestRunner.class)
public class DrawerFolderUpdateActionTest {
    @Test
    public void addsTabsThenRemovesByIndexAndPersists() {
        StateList<DrawerFolderInfo> tabs = new StateList<>();
        DrawerFolderUpdateAction add = new DrawerFolderUpdateAction(tabs, (byte) 0);
        add.apply("Games");
        add.apply("Work");
        add.apply("Tools");
        // Three adds give the first tab id 101 and the third id 103 at position 2, so ids start at
        // 101 and positions follow insertion order.
        assertEquals(List.of(101, 103, 2), List.of(tabs.get(0).tabId, tabs.get(2).tabId, tabs.get(2).position));

        DrawerFolderInfo folder = new DrawerFolderInfo();
        folder.tabIdForFolder = 102;
        // The saved folder links to tab 102, the tab at index 1, so removing index 1 must reset
        // that link to -1.
        saveDrawerFolders(List.of(folder));
        DrawerFolderUpdateAction remove = new DrawerFolderUpdateAction(tabs, (byte) 1);
        assertSame(Outcome.SUCCESS, remove.apply(1));
        List<DrawerFolderInfo> stored = loadDrawerTabs();
        // After index 1 is removed, two tabs are stored and Tools drops from position 2 to 1 while
        // keeping id 103.
        assertEquals(List.of(2, 103, 1), List.of(stored.size(), stored.get(1).tabId, stored.get(1).position));
        assertEquals(-1, ((DrawerFolderInfo) loadDrawerFolders().get(0)).tabIdForFolder);

        // An out-of-range index changes and saves nothing.
        Prefs.getPrefs().prefs.edit().remove("drawer_tabs").commit();
        // The stored tabs were cleared just before, so an empty load afterwards shows this call
        // wrote nothing.
        remove.apply(5);
        assertEquals(2, tabs.size());
        assertTrue(loadDrawerTabs().isEmpty());
    }
}
