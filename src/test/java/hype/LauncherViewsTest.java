package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.FolderInfo;
import com.android.launcher3.LauncherAppWidgetInfo;
import com.android.launcher3.LauncherRootView;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderIcon;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.views.EditBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class LauncherViewsTest {
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void folderMenuSortsTogglesMaskEditsAndCloses() {
        Folder folder = new Folder(host);
        FolderInfo info = new FolderInfo();
        info.title = "Games";
        info.isMask = true;
        int[] rearranged = {0};
        info.rearrangeListeners.add(() -> rearranged[0]++);
        folder.FCC2dZHqfpVtKWR43Si49CC = info;
        folder.HlRE6aOb8XsT = new FolderIcon(host, info);
        for (String title : new String[] {"b", "C", "a"}) {
            ShortcutInfo item = new ShortcutInfo();
            item.title = title;
            View view = new View(host);
            view.setTag(item);
            folder.LTXKYq9taQcXETDfHLf45t.addView(view);
            folder.Sf2TFisPDohtlgCnpo5scq4QZ.add(view);
            folder.grtOJtfdyVBUi.add(item);
        }
        new FolderMenuClickListener(folder.menu, 0).onClick(null);
        for (int i = 0; i < 3; i++) {
            ShortcutInfo item = (ShortcutInfo) folder.LTXKYq9taQcXETDfHLf45t.getChildAt(i).getTag();
            assertEquals(i, item.rank);
            assertSame(item, ((View) folder.Sf2TFisPDohtlgCnpo5scq4QZ.get(i)).getTag());
            assertSame(item, folder.grtOJtfdyVBUi.get(i));
        }
        assertEquals("a", String.valueOf(((ShortcutInfo) folder.grtOJtfdyVBUi.get(0)).title));
        assertEquals("C", String.valueOf(((ShortcutInfo) folder.grtOJtfdyVBUi.get(2)).title));
        assertEquals(View.GONE, folder.HlRE6aOb8XsT.getVisibility());
        assertEquals(1, rearranged[0]);

        // Mask folder: action 2 toggles the mask icon and closes.
        host.sheetContainer.addView(folder);
        new FolderMenuClickListener(folder.menu, 2).onClick(null);
        assertTrue(info.showMaskIcon);
        assertEquals(View.VISIBLE, folder.HlRE6aOb8XsT.maskIcon.getVisibility());
        assertNull(folder.getParent());

        // Other folders: open views close and the edit sheet opens bound to the folder.
        info.isMask = false;
        host.sheetContainer.addView(folder);
        host.sheetContainer.addView(new View(host));
        new FolderMenuClickListener(folder.menu, 2).onClick(null);
        assertEquals(1, host.sheetContainer.getChildCount());
        EditBottomSheet sheet = (EditBottomSheet) host.sheetContainer.getChildAt(0);
        assertSame(info, sheet.folderInfo);
        assertSame(folder.HlRE6aOb8XsT, sheet.folderIcon);

        // Unknown actions do nothing; action 1 hides the menu and closes the folder.
        host.sheetContainer.addView(folder);
        new FolderMenuClickListener(folder.menu, 7).onClick(null);
        assertSame(host.sheetContainer, folder.getParent());
        new FolderMenuClickListener(folder.menu, 1).onClick(null);
        assertEquals(View.GONE, folder.menu.getVisibility());
        assertNull(folder.getParent());
    }

    @Test
    public void wallpaperZoomFollowsPrefAndWindowTokenAndBlurFallsBack() {
        WallpaperZoomHelper helper = host.zoomHelper;
        assertTrue(helper.isBlurEnabled());
        assertTrue(helper.zoomDisabled);
        WallpaperZoomHelper.DEPTH_PROPERTY.set(helper, 0.3f);
        assertEquals(76 / 256f, helper.zoomAmount, 0f);
        assertEquals(76 / 256f, helper.depthController.depth, 0f);
        WallpaperZoomHelper.DEPTH_PROPERTY.set(helper, 0.5f);
        assertEquals(0.5f, helper.depthController.depth, 0f);

        Prefs.getInstance().sharedPreferences.edit().putBoolean("wallpaper_zoom", false).commit();
        assertFalse(helper.zoomDisabled);
        assertEquals(0f, helper.depthController.depth, 0f);
        WallpaperZoomHelper.DEPTH_PROPERTY.set(helper, 0.7f);
        assertEquals(0f, helper.zoomAmount, 0f);

        // Without a window token nothing is pushed.
        host.dragLayer = new View(host);
        Prefs.getInstance().sharedPreferences.edit().putBoolean("wallpaper_zoom", true).commit();
        WallpaperZoomHelper.DEPTH_PROPERTY.set(helper, 0.25f);
        assertEquals(0.25f, helper.zoomAmount, 0f);
        assertEquals(0f, helper.depthController.depth, 0f);

        // A detached root has no view root: the blur drawable is not made, the old one is used.
        LauncherRootView detached = new LauncherRootView(host, null);
        ColorDrawable previous = new ColorDrawable();
        helper.backgroundDrawable = previous;
        new BlurAttachListener(helper, detached).onViewAttachedToWindow(detached);
        assertSame(previous, detached.getBackground());
        LauncherRootView root = (LauncherRootView) host.rootView;
        new BlurAttachListener(helper, root).onViewAttachedToWindow(root);
        assertTrue(root.getBackground() instanceof com.android.internal.graphics.drawable.BackgroundBlurDrawable);
        assertSame(helper.backgroundDrawable, root.getBackground());
    }

    @Test
    public void bubbleTaskRunsWhileAttachedWithBothFlags() {
        BubbleTextView both = new BubbleTextView(host, null);
        both.addOnAttachStateChangeListener(new BubbleAttachListener(true, true, both));
        BubbleTextView oneFlag = new BubbleTextView(host, null);
        oneFlag.addOnAttachStateChangeListener(new BubbleAttachListener(true, false, oneFlag));
        BubbleTextView detached = new BubbleTextView(host, null);
        detached.addOnAttachStateChangeListener(new BubbleAttachListener(true, true, detached));
        host.sheetContainer.addView(both);
        host.sheetContainer.addView(oneFlag);
        host.sheetContainer.addView(detached);
        host.sheetContainer.removeView(detached);
        idle();
        assertTrue(both.isSelected());
        assertFalse(oneFlag.isSelected());
        assertFalse(detached.isSelected());
    }

    @Test
    public void lifecycleStopAndDismissFinishHost() {
        LifecycleListener listener = new LifecycleListener(host);
        listener.onStart();
        assertFalse(host.isFinishing());
        listener.onStop();
        assertTrue(host.isFinishing());
        Host other = Robolectric.buildActivity(Host.class).setup().get();
        new LifecycleListener(other).onDismiss();
        assertTrue(other.isFinishing());
    }

    @Test
    public void visitAppliesValuesOrBindsRestoredWidgets() {
        new ValueBuilder(new ArrayList<>(Arrays.asList("item")), (byte) 2).visit(host);
        assertEquals(Arrays.asList("item"), host.workspace.items);

        ComponentName provider = new ComponentName(host, "Clock");
        AppWidgetProviderInfo providerInfo = new AppWidgetProviderInfo();
        providerInfo.provider = provider;
        AppWidgetManager manager = AppWidgetManager.getInstance(host);
        shadowOf(manager).addInstalledProvidersForProfile(Process.myUserHandle(), providerInfo);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        LauncherAppWidgetInfo restored = new LauncherAppWidgetInfo(7, provider, Process.myUserHandle(), 1);
        new ValueBuilder(new ArrayList<>(Arrays.asList(restored)), (byte) 0).visit(host);
        assertEquals(0, restored.restoreStatus);
        assertSame(restored, host.workspace.items.get(1));

        // Looked up by id (no restore flag) and not found: the list is cleared later.
        ArrayList<Object> missing = new ArrayList<>(Arrays.asList(new LauncherAppWidgetInfo(9, provider, Process.myUserHandle(), 0)));
        new ValueBuilder(missing, (byte) 0).visit(host);
        assertEquals(1, missing.size());
        idle();
        assertTrue(missing.isEmpty());
        assertEquals(2, host.workspace.items.size());
    }
}
