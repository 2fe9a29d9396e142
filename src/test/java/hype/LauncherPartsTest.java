package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.android.launcher3.notification.NotificationListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        NotificationListener.sIsConnected = false;
        NotificationListener.sNotificationsChangedListener = null;
    }

    @Test
    public void wallpaperColorsBroadcastStoresParsesAndTellsListeners() {
        WallpaperHost host = new WallpaperHost(context);
        List<Object> heard = new ArrayList<>();
        host.listeners.add((colors, reason) -> heard.add(reason + ":" + colors.primary + "," + colors.secondary));
        String json = "{\"primary\":-65536,\"secondary\":-16711936}";
        context.sendBroadcast(new Intent(WallpaperHost.ACTION_PARSED_COLORS).putExtra("wallpaper_parsed_colors", json));
        idle();
        assertEquals(json, com.android.launcher3.SmmYklsttXfpwUtkAiGXJE4Uq.yppk3n4cNh7Tb3mJ6(context)
                .getString("wallpaper_parsed_colors", null));
        assertEquals(Arrays.asList("1:-65536,-16711936"), heard);
        // Tag 0 refreshes from the store; an absent extra stores and parses null.
        context.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        idle();
        context.sendBroadcast(new Intent(WallpaperHost.ACTION_PARSED_COLORS));
        idle();
        assertEquals(Arrays.asList("1:-65536,-16711936", "0:-65536,-16711936", "1:0,0"), heard);
        assertFalse(com.android.launcher3.SmmYklsttXfpwUtkAiGXJE4Uq.yppk3n4cNh7Tb3mJ6(context)
                .contains("wallpaper_parsed_colors"));
    }

    public static class DeniedListener extends NotificationListener {
        @Override
        public StatusBarNotification[] getActiveNotifications() {
            throw new SecurityException("denied");
        }
    }

    private Notification.Builder notification() {
        return new Notification.Builder(context, "c").setSmallIcon(android.R.drawable.ic_dialog_info);
    }

    @Test
    public void notificationMessagesReachUiHandlerAndKeyboardHides() {
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).get();
        List<Object> seen = new ArrayList<>();
        NotificationListener.sNotificationsChangedListener = new NotificationListener.NotificationsChangedListener() {
            public void onNotificationPosted(StatusBarNotification n) { seen.add("posted " + n.getId()); }
            public void onNotificationRemoved(StatusBarNotification n) { seen.add("removed " + n.getId()); }
            public void onNotificationFullRefresh(List<StatusBarNotification> all) { seen.add(all.size()); }
        };
        shadowOf(listener).addActiveNotification("a", 1, notification().build());
        shadowOf(listener).addActiveNotification("b", 2, notification().setOngoing(true).build());
        shadowOf(listener).addActiveNotification("c", 3, notification().setGroup("g").setGroupSummary(true).build());
        StatusBarNotification posted = listener.getActiveNotifications()[0];
        NotificationMessageHandler handler = new NotificationMessageHandler(listener);
        assertTrue(handler.handleMessage(Message.obtain(null, 1, posted)));
        assertTrue(handler.handleMessage(Message.obtain(null, 2, posted)));
        assertTrue(handler.handleMessage(Message.obtain(null, 3)));
        NotificationListener.sIsConnected = true;
        assertTrue(handler.handleMessage(Message.obtain(null, 3)));
        assertTrue(new NotificationMessageHandler(new DeniedListener()).handleMessage(Message.obtain(null, 3)));
        assertTrue(handler.handleMessage(Message.obtain(null, 9)));
        idle();
        assertEquals(Arrays.asList("posted 1", "removed 1", 0, 1, 0), seen);

        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        View field = new View(context);
        imm.showSoftInput(field, 0);
        NotificationMessageHandler keyboard = new NotificationMessageHandler(context);
        assertFalse(keyboard.handleMessage(Message.obtain(null, 2)));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertTrue(keyboard.handleMessage(Message.obtain(null, 1, field.getWindowToken())));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void groupBackgroundUsesAccentRadiusAndScaledBounds() {
        GroupBackgroundDrawer drawer = new GroupBackgroundDrawer(context, true, true, false, false);
        float r = context.getResources().getDimensionPixelSize(R_dimen_groupRadius());
        assertArrayEquals(new float[] {r, r, r, r, 0, 0, 0, 0}, drawer.cornerRadii, 0f);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        drawer.draw(canvas, null);
        assertEquals(new RectF(), drawer.bounds);
        View view = new View(context);
        view.layout(10, 20, 110, 120);
        view.setTranslationY(5);
        view.setScaleY(0.5f);
        drawer.draw(canvas, view);
        assertEquals(new RectF(10, 25, 110, 75), drawer.bounds);
        assertEquals(context.getColor(android.R.color.system_accent1_500), drawer.paint.getColor());
        drawer.roundBottomLeft = true;
        drawer.updateCornerRadii();
        assertEquals(r, drawer.cornerRadii[6], 0f);
    }

    private static int R_dimen_groupRadius() {
        return projekt.launcher.R.dimen.all_apps_recycler_view_decorator_group_radius;
    }

    @Test
    public void roundedBitmapDrawsFillOnlyWithBitmapAndScalesBorderAlpha() {
        RoundedBitmapDrawable drawable = new RoundedBitmapDrawable();
        int[] invalidations = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidations[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        drawable.setCornerRadii(new CornerRadii(8f, 4f));
        assertArrayEquals(new float[] {8, 8, 4, 4, 0, 0, 0, 0}, drawable.radii, 0f);
        drawable.setBounds(0, 0, 10, 10);
        List<Paint> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                drawn.add(paint);
            }
        };
        drawable.draw(canvas);
        assertEquals(Arrays.asList(drawable.borderPaint), drawn);
        assertTrue(drawable.pathDirty);
        drawable.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        drawn.clear();
        drawable.draw(canvas);
        assertEquals(Arrays.asList(drawable.bitmapPaint, drawable.borderPaint), drawn);
        // Only a drawn (fresh) path going stale invalidates; unchanged bounds do nothing.
        assertEquals(0, invalidations[0]);
        drawable.setBounds(0, 0, 20, 20);
        drawable.setBounds(0, 0, 20, 20);
        assertEquals(1, invalidations[0]);
        assertFalse(drawable.pathDirty);
        drawable.borderColor = Color.BLACK;
        drawable.setAlpha(128);
        assertEquals(128, drawable.borderPaint.getAlpha());
        drawable.setAlpha(0);
        drawn.clear();
        drawable.draw(canvas);
        assertTrue(drawn.isEmpty());
    }

    @Test
    public void tintComesBackAfterIconAnimation() {
        List<ColorStateList> tints = new ArrayList<>();
        Drawable icon = new ColorDrawable() {
            @Override
            public void setTintList(ColorStateList tint) {
                tints.add(tint);
            }
        };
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
        group.members[0].setAlpha(0.5f);
        assertEquals(0.5f, view.getAlpha(), 1e-6f);
        group.members[1].setAlpha(0.5f);
        assertEquals(0.25f, view.getAlpha(), 1e-6f);
        group.members[1].setAlpha(1f);
        assertEquals(0.5f, view.getAlpha(), 1e-6f);
        group.members[0].setAlpha(0.2f);
        assertEquals(0.2f, view.getAlpha(), 1e-6f);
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
        for (Runnable bad : new Runnable[] {() -> headers.addChecked("a b", "v"),
                () -> headers.addChecked("k", "v\u0001"), () -> headers.addHeaderChecked("", "v")}) {
            assertThrows(IllegalArgumentException.class, bad::run);
        }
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
        assertEquals(1f, view.getScaleX(), 0f);
        assertEquals(0f, view.getTranslationX(), 0f);
        assertEquals(30f, view.getTranslationY(), 0f);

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
        boolean[] disallowed = {false};
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] = disallow;
            }
        };
        List<Integer> events = new ArrayList<>();
        View source = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                events.add(event.getActionMasked());
                return true;
            }
        };
        parent.addView(source);
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(parent);
        boolean[] accept = {false};
        ForwardingTouchListener listener = new ForwardingTouchListener(source) {
            public boolean onForwardingStarted() { return accept[0]; }
            public boolean onForwardedEvent(MotionEvent event) { return true; }
        };
        new LongPressRunnable(listener, (byte) 0).run();
        assertTrue(disallowed[0]);
        disallowed[0] = false;
        new LongPressRunnable(listener, (byte) 1).run();
        source.setLongClickable(true);
        accept[0] = true;
        new LongPressRunnable(listener, (byte) 1).run();
        assertFalse(listener.forwarding);
        assertTrue(events.isEmpty());
        // A held press runs both steps through the listener.
        source.setLongClickable(false);
        listener.onTouch(source, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        assertTrue(listener.forwarding);
        assertTrue(disallowed[0]);
        assertEquals(Arrays.asList(MotionEvent.ACTION_CANCEL), events);
    }

    @Test
    public void nestedScrollViewPagesAndReportsAsScrollView() {
        NestedScrollView scroll = new NestedScrollView(context, null);
        scroll.setPadding(0, 50, 0, 50);
        scroll.addView(new View(context), new FrameLayout.LayoutParams(-1, 3000));
        scroll.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 400, 1000);
        scroll.scrollTo(0, 300);
        AccessibilityNodeInfo info = scroll.createAccessibilityNodeInfo();
        assertEquals("android.widget.ScrollView", info.getClassName());
        assertTrue(info.isScrollable());
        assertTrue(info.getActionList().containsAll(Arrays.asList(AccessibilityAction.ACTION_SCROLL_UP,
                AccessibilityAction.ACTION_SCROLL_BACKWARD, AccessibilityAction.ACTION_SCROLL_DOWN,
                AccessibilityAction.ACTION_SCROLL_FORWARD)));
        assertTrue(scroll.performAccessibilityAction(8192, null));
        assertEquals(0, scroll.getScrollY());
        assertFalse(scroll.performAccessibilityAction(android.R.id.accessibilityActionScrollUp, null));
        assertFalse(scroll.createAccessibilityNodeInfo().getActionList().contains(AccessibilityAction.ACTION_SCROLL_UP));
        assertTrue(scroll.performAccessibilityAction(4096, null));
        assertEquals(900, scroll.getScrollY());
        scroll.scrollTo(0, 2100);
        assertFalse(scroll.performAccessibilityAction(android.R.id.accessibilityActionScrollDown, null));
        assertFalse(scroll.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        AccessibilityEvent event = new AccessibilityEvent();
        scroll.onInitializeAccessibilityEvent(event);
        assertEquals("android.widget.ScrollView", event.getClassName());
        assertTrue(event.isScrollable());
        assertEquals(2100, event.getScrollY());
        assertEquals(2100, event.getMaxScrollY());
        scroll.setEnabled(false);
        assertFalse(scroll.performAccessibilityAction(8192, null));
    }
}
