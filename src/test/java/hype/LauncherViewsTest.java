/*
 * Drives launcher views inside a Robolectric Host activity. It covers folder menu actions chosen
 * by number, wallpaper zoom depth tied to a preference and to the drag layer, a blur background
 * fallback, a bubble task gated by attachment and two flags, lifecycle callbacks that finish
 * activities, and ValueBuilder applying or binding workspace items. Most tests change views in
 * host.sheetContainer, then call idle() on the main looper so that posted work runs before the
 * assertions.
 */
package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.*;
import android.content.ComponentName;
import android.graphics.drawable.ColorDrawable;
import android.content.SharedPreferences;
import android.os.*;
import android.view.View;
import com.android.internal.graphics.drawable.BackgroundBlurDrawable;
import com.android.launcher3.*;
import com.android.launcher3.folder.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import projekt.launcher.views.EditBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class LauncherViewsTest {
  /**
   * Built through setup() so the activity is created, started and resumed before its views are
   * touched; JUnit makes a fresh instance, and so a fresh activity, for each test.
   */
  private final Host host = Robolectric.buildActivity(Host.class).setup().get();

  /**
   * Calls the menu listener directly with a null view, so only the action code selects what
   * happens.
   */
  private void click(Folder folder, int action) {
    new FolderMenuClickListener(folder.menu, action).onClick(null);
  }

  @Test
  public void folderMenuSortsTogglesMaskEditsAndCloses() {
    Folder folder = new Folder(host);
    FolderInfo info = new FolderInfo();
    // Mask folders take a different branch for action 2 than ordinary folders do.
    info.isMask = true;
    int[] rearranged = {0};
    // Counts rearrange callbacks; sorting should fire exactly one.
    info.rearrangeListeners.add(() -> rearranged[0]++);
    folder.info = info;
    folder.folderIcon = new FolderIcon(host, info);
    // Titles go in unsorted and in mixed case, and each view is tagged with its item, so the order
    // can be read back from the children.
    for (String title : new String[] {"b", "C", "a"}) {
      ShortcutInfo item = new ShortcutInfo();
      item.title = title;
      View view = new View(host);
      view.setTag(item);
      folder.content.addView(view);
      folder.itemsInReadingOrder.add(view);
      folder.items.add(item);
    }
    // Action 0 sorts case-insensitively to a, b, C; ranks 0 to 2 follow that order in both the
    // child views and items, and the folder icon is hidden.
    click(folder, 0);
    for (int i = 0; i < 3; i++) {
      ShortcutInfo item = (ShortcutInfo) folder.content.getChildAt(i).getTag();
      assertEquals(i, item.rank);
      assertEquals("abC".substring(i, i + 1), item.title);
      assertSame(item, folder.items.get(i));
    }
    assertEquals(View.GONE, folder.folderIcon.getVisibility());
    assertEquals(1, rearranged[0]);

    host.sheetContainer.addView(folder);
    // For a mask folder, action 2 shows the mask icon and detaches the folder.
    click(folder, 2);
    assertTrue(info.showMaskIcon);
    assertEquals(View.VISIBLE, folder.folderIcon.maskIcon.getVisibility());
    assertNull(folder.getParent());

    // For an ordinary folder, action 2 empties the container, extra view included, and adds an
    // EditBottomSheet holding the same FolderInfo.
    info.isMask = false;
    host.sheetContainer.addView(folder);
    host.sheetContainer.addView(new View(host));
    click(folder, 2);
    assertEquals(1, host.sheetContainer.getChildCount());
    EditBottomSheet sheet = (EditBottomSheet) host.sheetContainer.getChildAt(0);
    assertSame(info, sheet.folderInfo);

    host.sheetContainer.addView(folder);
    // Action 7 changes nothing here and the folder stays attached; action 1 then hides the menu
    // and detaches the folder.
    click(folder, 7);
    assertSame(host.sheetContainer, folder.getParent());
    click(folder, 1);
    assertEquals(View.GONE, folder.menu.getVisibility());
    assertNull(folder.getParent());
  }

  @Test
  public void wallpaperZoomFollowsPrefAndWindowTokenAndBlurFallsBack() {
    WallpaperZoomHelper helper = host.zoomHelper;
    SharedPreferences prefs = Prefs.getInstance().sharedPreferences;
    // Blur starts enabled.
    assertTrue(helper.isBlurEnabled());
    // Depth is kept in 1/256 steps and rounded down: 0.3 × 256 = 76.8 becomes 76/256, while 0.5 is
    // exactly 128/256.
    WallpaperZoomHelper.DEPTH_PROPERTY.set(helper, 0.3f);
    assertEquals(76 / 256f, helper.depthController.depth, 0f);
    WallpaperZoomHelper.DEPTH_PROPERTY.set(helper, 0.5f);
    assertEquals(0.5f, helper.depthController.depth, 0f);
    // Turning the preference off resets depth to 0 at once, and later depth writes leave
    // zoomAmount at 0.
    prefs.edit().putBoolean("wallpaper_zoom", false).commit();
    assertEquals(0f, helper.depthController.depth, 0f);
    WallpaperZoomHelper.DEPTH_PROPERTY.set(helper, 0.7f);
    assertEquals(0f, helper.zoomAmount, 0f);

    // A new View is not attached to a window and has no window token; zoomAmount still follows the
    // property, but depth is not passed on to the controller.
    host.dragLayer = new View(host);
    prefs.edit().putBoolean("wallpaper_zoom", true).commit();
    WallpaperZoomHelper.DEPTH_PROPERTY.set(helper, 0.25f);
    assertEquals(0.25f, helper.zoomAmount, 0f);
    assertEquals(0f, helper.depthController.depth, 0f);

    assertTrue(host.rootView.getBackground() instanceof BackgroundBlurDrawable);
    // A root view made outside the activity is not attached; the attach callback gives it the
    // helper's plain drawable in place of a blur background.
    LauncherRootView detached = new LauncherRootView(host, null);
    helper.backgroundDrawable = new ColorDrawable();
    new BlurAttachListener(helper, detached).onViewAttachedToWindow(detached);
    assertSame(helper.backgroundDrawable, detached.getBackground());
  }

  @Test
  public void bubbleTaskRunsWhileAttachedWithBothFlags() {
    // Each listener gets true and a second flag that is false only for view 1.
    BubbleTextView[] views = new BubbleTextView[3];
    for (int i = 0; i < 3; i++) {
      views[i] = new BubbleTextView(host, null);
      views[i].addOnAttachStateChangeListener(new BubbleAttachListener(true, i != 1, views[i]));
      host.sheetContainer.addView(views[i]);
    }
    // View 2 is detached before the looper runs, so its posted task must not select it; only view
    // 0 ends up selected.
    host.sheetContainer.removeView(views[2]);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(views[0].isSelected());
    assertFalse(views[1].isSelected());
    assertFalse(views[2].isSelected());
  }

  @Test
  public void lifecycleStopAndDismissFinishHost() {
    Host other = Robolectric.buildActivity(Host.class).setup().get();
    // onStart leaves the host running; onStop finishes it, and onDismiss finishes the other
    // activity.
    new LifecycleListener(host).onStart();
    assertFalse(host.isFinishing());
    new LifecycleListener(host).onStop();
    new LifecycleListener(other).onDismiss();
    assertTrue(host.isFinishing() && other.isFinishing());
  }

  @Test
  public void visitAppliesValuesOrBindsRestoredWidgets() {
    // Kind 2 copies the given list into workspace.items.
    new ValueBuilder(new ArrayList<>(List.of("item")), (byte) 2).visit(host);
    assertEquals(List.of("item"), host.workspace.items);

    UserHandle me = android.os.Process.myUserHandle();
    ComponentName provider = new ComponentName(host, "Clock");
    AppWidgetProviderInfo providerInfo = new AppWidgetProviderInfo();
    providerInfo.provider = provider;
    AppWidgetManager manager = AppWidgetManager.getInstance(host);
    shadowOf(manager).addInstalledProvidersForProfile(me, providerInfo);
    shadowOf(manager).setAllowedToBindAppWidgets(true);
    // Restore flag 1 with an installed provider and bind permission: the widget is bound,
    // restoreStatus drops to 0, and it is appended after the first item.
    LauncherAppWidgetInfo restored = new LauncherAppWidgetInfo(7, provider, me, 1);
    new ValueBuilder(new ArrayList<>(List.of(restored)), (byte) 0).visit(host);
    assertEquals(0, restored.restoreStatus);
    assertSame(restored, host.workspace.items.get(1));

    // Looked up by id (no restore flag) and not found: the list is cleared later.
    ArrayList<Object> missing = new ArrayList<>(List.of(new LauncherAppWidgetInfo(9, provider, me, 0)));
    new ValueBuilder(missing, (byte) 0).visit(host);
    assertEquals(1, missing.size());
    // The clearing waits for the main looper, and the unbound widget is never added to the
    // workspace.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(missing.isEmpty());
    assertEquals(2, host.workspace.items.size());
  }
}
