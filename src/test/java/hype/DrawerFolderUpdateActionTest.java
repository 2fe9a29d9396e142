package hype;

import static org.junit.Assert.*;

import com.android.launcher3.LauncherUtilities;

import java.util.Arrays;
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
        assertSame(Outcome.SUCCESS, add.updateDrawerFolders("Games"));
        add.updateDrawerFolders("Work");
        add.updateDrawerFolders("Tools");
        assertEquals(Arrays.asList(101, 102, 103), Arrays.asList(tabs.get(0).tabId, tabs.get(1).tabId, tabs.get(2).tabId));
        assertEquals(2, tabs.get(2).position);
        assertEquals(103, Prefs.getInstance().sharedPreferences.getInt("last_drawer_tab_id", 0));
        assertEquals("Work", ((DrawerFolderInfo) LauncherUtilities.loadDrawerTabs().get(1)).title);

        DrawerFolderInfo folder = new DrawerFolderInfo();
        folder.tabIdForFolder = 102;
        LauncherUtilities.saveDrawerFolders(Arrays.asList(folder));
        DrawerFolderUpdateAction remove = new DrawerFolderUpdateAction(tabs, (byte) 1);
        assertSame(Outcome.SUCCESS, remove.updateDrawerFolders(1));
        List<DrawerFolderInfo> stored = LauncherUtilities.loadDrawerTabs();
        assertEquals(Arrays.asList(101, 103), Arrays.asList(stored.get(0).tabId, stored.get(1).tabId));
        assertEquals(1, stored.get(1).position);
        assertEquals(-1, ((DrawerFolderInfo) LauncherUtilities.loadDrawerFolders().get(0)).tabIdForFolder);

        // An out-of-range index changes and saves nothing.
        String before = Prefs.getInstance().sharedPreferences.getString("drawer_tabs", null);
        remove.updateDrawerFolders(5);
        remove.updateDrawerFolders(-1);
        assertEquals(2, tabs.size());
        assertEquals(before, Prefs.getInstance().sharedPreferences.getString("drawer_tabs", null));
    }
}
