package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.*;
import android.content.*;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.view.*;
import android.view.accessibility.*;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import com.android.launcher3.LauncherUtilities;
import com.android.launcher3.notification.NotificationListener;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherPartsTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void wallpaperColorsBroadcastStoresParsesAndTellsListeners() {
    WallpaperHost host = new WallpaperHost(context);
    List<Object> heard = new ArrayList<>();
    host.listeners.add((colors, reason) -> heard.add(reason + ":" + colors.primary + "," + colors.secondary));
    String json = "{\"primary\":-65536,\"secondary\":-16711936}";
    context.sendBroadcast(new Intent(WallpaperHost.ACTION_PARSED_COLORS).putExtra("wallpaper_parsed_colors", json));
    idle();
    SharedPreferences devicePrefs = LauncherUtilities.getDevicePrefs(context);
    assertEquals(json, devicePrefs.getString("wallpaper_parsed_colors", null));
    context.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    idle();
    context.sendBroadcast(new Intent(WallpaperHost.ACTION_PARSED_COLORS));
    idle();
    assertEquals(List.of("1:-65536,-16711936", "0:-65536,-16711936", "1:0,0"), heard);
    assertFalse(devicePrefs.contains("wallpaper_parsed_colors"));
  }

  private Notification.Builder notification() {
    return new Notification.Builder(context, "c").setSmallIcon(android.R.drawable.ic_dialog_info);
  }

  @Test
  public void notificationMessagesReachUiHandlerAndKeyboardHides() {
    NotificationListener listener = Robolectric.buildService(NotificationListener.class).get();
    List<Object> seen = new ArrayList<>();
    NotificationListener.sNotificationsChangedListener = new NotificationListener.NotificationsChangedListener() {
      public void onNotificationPosted(StatusBarNotification n) { seen.add(n.getId()); }
      public void onNotificationRemoved(StatusBarNotification n) { seen.add(-n.getId()); }
      public void onNotificationFullRefresh(List<StatusBarNotification> all) { seen.add("" + all.size()); }
    };
    shadowOf(listener).addActiveNotification("a", 1, notification().build());
    shadowOf(listener).addActiveNotification("c", 3, notification().setGroup("g").setGroupSummary(true).build());
    StatusBarNotification posted = listener.getActiveNotifications()[0];
    NotificationMessageHandler handler = new NotificationMessageHandler(listener);
    handler.handleMessage(Message.obtain(null, 1, posted));
    handler.handleMessage(Message.obtain(null, 2, posted));
    handler.handleMessage(Message.obtain(null, 3));
    NotificationListener.sIsConnected = true;
    handler.handleMessage(Message.obtain(null, 3));
    NotificationListener denied = new NotificationListener() {
      @Override public StatusBarNotification[] getActiveNotifications() { throw new SecurityException(); } };
    new NotificationMessageHandler(denied).handleMessage(Message.obtain(null, 3));
    assertTrue(handler.handleMessage(Message.obtain(null, 9)));
    idle();
    NotificationListener.sIsConnected = false;
    NotificationListener.sNotificationsChangedListener = null;
    assertEquals(List.of(1, -1, "0", "1", "0"), seen);

    InputMethodManager imm = context.getSystemService(InputMethodManager.class);
    imm.showSoftInput(new View(context), 0);
    NotificationMessageHandler keyboard = new NotificationMessageHandler(context);
    assertFalse(keyboard.handleMessage(Message.obtain(null, 2)));
    assertTrue(shadowOf(imm).isSoftInputVisible());
    assertTrue(keyboard.handleMessage(Message.obtain(null, 1, null)));
    assertFalse(shadowOf(imm).isSoftInputVisible());
  }

  @Test
  public void groupBackgroundUsesAccentRadiusAndScaledBounds() {
    GroupBackgroundDrawer drawer = new GroupBackgroundDrawer(context, true, true, false, false);
    float r = context.getResources().getDimensionPixelSize(projekt.launcher.R.dimen.all_apps_recycler_view_decorator_group_radius);
    assertArrayEquals(new float[] {r, r, r, r, 0, 0, 0, 0}, drawer.cornerRadii, 0f);
    Canvas canvas = new Canvas();
    drawer.draw(canvas, null);
    assertEquals(new RectF(), drawer.bounds);
    View view = new View(context);
    view.layout(10, 20, 110, 120);
    view.setTranslationY(5);
    view.setScaleY(0.5f);
    drawer.draw(canvas, view);
    assertEquals(new RectF(10, 25, 110, 75), drawer.bounds);
    assertEquals(ThemeManager.getInstance().accentColor, drawer.paint.getColor());
  }

  @Test
  public void roundedBitmapDrawsFillOnlyWithBitmapAndScalesBorderAlpha() {
    RoundedBitmapDrawable d = new RoundedBitmapDrawable();
    d.setCornerRadii(new CornerRadii(8f, 4f));
    assertArrayEquals(new float[] {8, 8, 4, 4, 0, 0, 0, 0}, d.radii, 0f);
    d.setBounds(0, 0, 10, 10);
    List<Paint> drawn = new ArrayList<>();
    Canvas canvas = new Canvas() { @Override public void drawPath(Path path, Paint paint) { drawn.add(paint); } };
    d.draw(canvas);
    d.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    d.draw(canvas);
    assertEquals(List.of(d.borderPaint, d.bitmapPaint, d.borderPaint), drawn);
    d.setBounds(0, 0, 10, 10);
    assertTrue(d.pathValid);
    d.setBounds(0, 0, 20, 20);
    assertFalse(d.pathValid);
    d.borderColor = Color.BLACK;
    d.setAlpha(128);
    assertEquals(128, d.borderPaint.getAlpha());
    d.setAlpha(0);
    d.draw(canvas);
    assertEquals(3, drawn.size());
  }

  @Test
  public void tintComesBackAfterIconAnimation() {
    List<ColorStateList> tints = new ArrayList<>();
    Drawable icon = new ColorDrawable() { @Override public void setTintList(ColorStateList tint) { tints.add(tint); } };
    ColorStateList red = ColorStateList.valueOf(Color.RED);
    TintAnimationCallback callback = new TintAnimationCallback(new IconAnimationHost(red));
    callback.onAnimationStart(icon);
    callback.onAnimationEnd(icon);
    new TintAnimationCallback(new IconAnimationHost(null)).onAnimationEnd(icon);
    assertEquals(Arrays.asList(null, red), tints);
  }

  @Test
  public void groupAlphaMultipliesMembersIntoTarget() {
    View view = new View(context);
    AlphaGroup group = new AlphaGroup(view, 2);
    float[][] steps = {{0, 0.5f, 0.5f}, {1, 0.5f, 0.25f}, {1, 1f, 0.5f}, {0, 0.2f, 0.2f}};
    for (float[] step : steps) {
      group.members[(int) step[0]].setAlpha(step[1]);
      assertEquals(step[2], view.getAlpha(), 1e-6f);
    }
  }

  @Test
  public void headersAreCheckedAndReplacedIgnoringCase() {
    ValueBuilder headers = new ValueBuilder((byte) 1);
    headers.addChecked("Accept", " text/html ");
    headers.addChecked("X-A", "1");
    headers.addChecked("accept", "json");
    headers.addHeaderChecked("a b", "x");
    assertEquals("Unexpected char 0x20 at 1 in header name: a b", ErrorReporter.getInstance().last.getMessage());
    headers.addHeaderChecked("Host", "h");
    assertArrayEquals(new String[] {"X-A", "1", "accept", "json", "Host", "h"}, headers.toHeaderSet().namesAndValues);
    assertThrows(IllegalArgumentException.class, () -> headers.addChecked("a b", "v"));
    assertThrows(IllegalArgumentException.class, () -> headers.addChecked("k", "v\u0001"));
    assertThrows(IllegalArgumentException.class, () -> headers.addHeaderChecked("", "v"));
  }

  @Test
  public void holdersAnimateAndPathEntriesTransform() {
    ValueBuilder holders = new ValueBuilder((byte) 4);
    holders.addScaleHolders();
    holders.addTranslationX();
    holders.addTranslationY(30f);
    View view = new View(context);
    view.setScaleX(0.5f);
    view.setTranslationX(10f);
    ObjectAnimator.ofPropertyValuesHolder(view, holders.toHolderArray()).end();
    assertEquals("1.0 1.0 0.0 30.0", view.getScaleX() + " " + view.getScaleY() + " "
        + view.getTranslationX() + " " + view.getTranslationY());

    ValueBuilder paths = new ValueBuilder(new ArrayList<>(Arrays.asList(new PathEntry(false, 50, 200, 0), null,
        new PathEntry(true, 10, 10, 0), new PathEntry(false, 100, 100, 90))), (byte) 3);
    Path path = new Path();
    path.addRect(0, 0, 10, 10, Path.Direction.CW);
    paths.applyPath(path);
    RectF bounds = new RectF();
    path.computeBounds(bounds, true);
    assertEquals(new RectF(-5, 0, 0, 20), bounds);
  }

  @Test
  public void longPressForwardsOnlyForAcceptedPlainViews() {
    boolean[] off = {false};
    FrameLayout parent = new FrameLayout(context) { @Override public void requestDisallowInterceptTouchEvent(boolean disallow) { off[0] = disallow; } };
    List<Integer> events = new ArrayList<>();
    View source = new View(context) { @Override public boolean onTouchEvent(MotionEvent event) { return events.add(event.getActionMasked()); } };
    parent.addView(source);
    boolean[] accept = {false};
    ForwardingTouchListener l = new ForwardingTouchListener(source) {
      public boolean onForwardingStarted() { return accept[0]; }
      public boolean onForwardedEvent(MotionEvent event) { return true; }
    };
    new LongPressRunnable(l, (byte) 0).run();
    assertTrue(off[0]);
    off[0] = false;
    new LongPressRunnable(l, (byte) 1).run();
    source.setLongClickable(true);
    accept[0] = true;
    new LongPressRunnable(l, (byte) 1).run();
    assertFalse(l.forwarding || off[0] || !events.isEmpty());
    source.setLongClickable(false);
    new LongPressRunnable(l, (byte) 1).run();
    assertTrue(l.forwarding && off[0]);
    assertEquals(List.of(MotionEvent.ACTION_CANCEL), events);
  }

  @Test
  public void nestedScrollViewPagesAndReportsAsScrollView() {
    NestedScrollView scroll = new NestedScrollView(context, null);
    scroll.setPadding(0, 50, 0, 50);
    View child = new View(context);
    scroll.addView(child);
    scroll.layout(0, 0, 400, 1000);
    child.layout(0, 0, 400, 3000);
    scroll.scrollTo(0, 300);
    AccessibilityNodeInfo info = scroll.createAccessibilityNodeInfo();
    assertTrue(info.isScrollable() && info.getClassName().equals("android.widget.ScrollView"));
    assertTrue(info.getActionList().containsAll(List.of(AccessibilityAction.ACTION_SCROLL_UP,
        AccessibilityAction.ACTION_SCROLL_BACKWARD, AccessibilityAction.ACTION_SCROLL_DOWN,
        AccessibilityAction.ACTION_SCROLL_FORWARD)));
    assertTrue(scroll.performAccessibilityAction(8192, null));
    assertFalse(scroll.performAccessibilityAction(android.R.id.accessibilityActionScrollUp, null));
    assertTrue(scroll.performAccessibilityAction(4096, null));
    assertEquals(900, scroll.getScrollY());
    scroll.scrollTo(0, 2100);
    assertFalse(scroll.performAccessibilityAction(android.R.id.accessibilityActionScrollDown, null));
    AccessibilityEvent event = new AccessibilityEvent();
    scroll.onInitializeAccessibilityEvent(event);
    assertEquals("android.widget.ScrollView:true:2100:2100", event.getClassName() + ":"
        + event.isScrollable() + ":" + event.getScrollY() + ":" + event.getMaxScrollY());
    scroll.setEnabled(false);
    assertFalse(scroll.performAccessibilityAction(8192, null));
  }
}
