/*
 * Launches the app through StartApp.launch and checks, one test each, how it reacts to outside
 * events: wallpaper colour broadcasts tinting the search cursor, notification listener callbacks
 * adding dots to drawer rows, the search key hiding the keyboard, a folder's Close menu item, row
 * title selection and the rounded backgrounds drawn behind search results. Most tests trigger the
 * event and then idle the main looper, because the app applies these changes through posted
 * messages.
 */
package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.LauncherUtilities;
import com.android.launcher3.allapps.AllAppsRecyclerView;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.notification.NotificationListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import projekt.launcher.R;
import projekt.launcher.views.qsb.FallbackAppsSearchView;

/** The started app's joins, each through the user's or the system's action. */
@RunWith(RobolectricTestRunner.class)
public class StartedAppJoinsTest {
  /**
   * The application context is used for broadcasts, device preferences and system services.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Rows follow the order of APPS, so position 0 is Calculator and position 1 is Camera.
   */
  private static String row(Host host, int position) {
    return ((TextView) host.allAppsContainer.appsList.getChildAt(position)).getText().toString();
  }

  /**
   * The JSON goes in the wallpaper_parsed_colors extra, and the looper is idled so the receiver
   * has run before the caller checks.
   */
  private void sendColors(String json) {
    context.sendBroadcast(new Intent(WallpaperHost.ACTION_PARSED_COLORS).putExtra("wallpaper_parsed_colors", json));
    idle();
  }

  @Test
  public void accentThenWallpaperPrimaryTintTheSearchCursor() throws Exception {
    ActivityController<? extends Host> controller = StartApp.launch();
    FallbackAppsSearchView search = controller.get().findViewById(R.id.search_box);
    int[] tint = {0};
    // A ColorDrawable that records the default colour of any tint list applied to it, so the test
    // can read the cursor tint.
    search.setTextCursorDrawable(new ColorDrawable() {
      @Override public void setTintList(ColorStateList list) { tint[0] = list.getDefaultColor(); }
    });
    // Removing and re-adding the view detaches and attaches it again, after which the cursor
    // carries the accent colour.
    ViewGroup parent = (ViewGroup) search.getParent();
    parent.removeView(search);
    parent.addView(search);
    assertEquals(ThemeManager.getInstance().accentColor, tint[0]);
    // -65536 is 0xFFFF0000, which is Color.RED, so the wallpaper's primary colour replaces the
    // accent as the tint.
    sendColors("{\"primary\":-65536}");
    assertEquals(Color.RED, tint[0]);
    controller.pause().stop().destroy();
    // After the activity is destroyed this blue broadcast (-16776961, 0xFF0000FF) is not stored:
    // the preference still holds the earlier red JSON.
    sendColors("{\"primary\":-16776961}");
    assertEquals("{\"primary\":-65536}", LauncherUtilities.getDevicePrefs(context).getString("wallpaper_parsed_colors", null));
  }

  @Test
  public void drawerRowsShowNotificationDots() throws Exception {
    Host host = StartApp.launch().get();
    // The service is built but not bound; its active notifications are set through its shadow.
    NotificationListener service = Robolectric.buildService(NotificationListener.class).get();
    Notification notification = new Notification.Builder(context, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build();
    shadowOf(service).addActiveNotification("app.camera", 1, notification);
    // Delivery passes through the service's worker handler and then the main thread, so both
    // loopers are idled in that order.
    Runnable deliver = () -> {
      shadowOf(service.mWorkerHandler.getLooper()).idle();
      idle();
    };
    service.onNotificationPosted(service.getActiveNotifications()[0]);
    deliver.run();
    // A row whose package has an active notification gets " •" after its title.
    assertEquals("Camera •", row(host, 1));
    service.onNotificationRemoved(service.getActiveNotifications()[0]);
    deliver.run();
    assertEquals("Camera", row(host, 1));
    // The shadow still lists the Camera notification, so reconnecting the listener reads it again
    // and the dot returns.
    service.onListenerConnected();
    deliver.run();
    // The static connected flag is reset so later tests start from a disconnected listener.
    NotificationListener.sIsConnected = false;
    assertEquals(List.of("Calculator", "Camera •"), List.of(row(host, 0), row(host, 1)));
  }

  @Test
  public void searchKeyHidesTheKeyboardThroughTheHandler() throws Exception {
    Host host = StartApp.launch().get();
    FallbackAppsSearchView search = host.findViewById(R.id.search_box);
    InputMethodManager imm = context.getSystemService(InputMethodManager.class);
    imm.showSoftInput(search, 0);
    // Hiding the keyboard is posted: right after the search action it is still visible and only
    // disappears once the looper is idled.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertTrue(shadowOf(imm).isSoftInputVisible());
    idle();
    assertFalse(shadowOf(imm).isSoftInputVisible());
  }

  @Test
  public void folderMenuCloseItemClosesTheFolder() throws Exception {
    Host host = StartApp.launch().get();
    Folder folder = new Folder(host);
    host.sheetContainer.addView(folder);
    // The folder's second menu child is its Close item, and clicking it removes the folder from
    // its parent.
    TextView close = (TextView) folder.menu.getChildAt(1);
    assertEquals("Close", close.getText().toString());
    close.performClick();
    assertNull(folder.getParent());
  }

  @Test
  public void drawerRowTitlesStartScrollingOnceAttached() throws Exception {
    Host host = StartApp.launch().get();
    idle();
    BubbleTextView first = (BubbleTextView) host.allAppsContainer.appsList.getChildAt(0);
    // Once attached and idled, the first row is selected, which a TextView needs before its title
    // can marquee.
    assertTrue(first.isSelected());
  }

  @Test
  public void searchResultsDrawOnAGroupBackgroundWithRoundedOuterCorners() throws Exception {
    Host host = StartApp.launch().get();
    AllAppsRecyclerView list = host.allAppsContainer.appsList;
    List<String> radii = new ArrayList<>();
    // A Canvas whose drawPath records two entries of the results background's corner radii, index
    // 0 and index 4, each time a path is drawn.
    Canvas canvas = new Canvas() {
      @Override public void drawPath(Path path, Paint paint) {
        radii.add((int) list.resultsBackground.cornerRadii[0] + "," + (int) list.resultsBackground.cornerRadii[4]);
      }
    };
    ((FallbackAppsSearchView) host.findViewById(R.id.search_box)).setText("ca");
    // The query "ca" matches Calculator, Camera and Google Calendar, so three result backgrounds
    // are drawn: the first with radius r at index 0, the middle with none, the last with r at
    // index 4.
    idle();
    list.draw(canvas);
    int r = context.getResources().getDimensionPixelSize(R.dimen.all_apps_recycler_view_decorator_group_radius);
    assertEquals(List.of(r + ",0", "0,0", "0," + r), radii);
    ((FallbackAppsSearchView) host.findViewById(R.id.search_box)).setText("");
    idle();
    radii.clear();
    // With an empty query no result background path is drawn at all.
    list.draw(canvas);
    assertTrue(radii.isEmpty());
  }
}
