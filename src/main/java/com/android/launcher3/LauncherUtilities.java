/*
 * Gathers static helpers for a launcher: Android version flags, view and rectangle geometry,
 * package and activity queries, preference-backed settings, and a process restart. Drawer tabs and
 * drawer folders are stored as JSON strings in the shared preferences held by Prefs, and every
 * save and load of them goes through createJsonMapper so the written and read formats match.
 * resetInvalidFolderTabs loads both lists and writes folders back only when a folder had to be
 * detached from a missing tab. The two point-mapping methods share the static tempPoint array, and
 * mapPointFromAncestor also the two static matrices, overwriting them on each call.
 * getLauncherActivities fills two static caches on its first call and returns them afterwards.
 */
package com.android.launcher3;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;

import com.android.launcher3.compat.LauncherAppsCompat;

import hype.AdapterFactory;
import hype.CharSequenceAdapter;
import hype.CharSequenceHelper;
import hype.DeviceProfile;
import hype.DrawerFolderAdapter;
import hype.DrawerFolderFilter;
import hype.DrawerSettings;
import hype.ErrorReporter;
import hype.FolderMaskInfo;
import hype.IconPackIntents;
import hype.JsonMapper;
import hype.JsonMapperBuilder;
import hype.MessageFormatter;
import hype.Prefs;
import hype.ProfileConfig;
import hype.ScreenHelper;
import hype.TabIdComparator;
import hype.TextPaintThreadLocal;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import projekt.launcher.providers.DrawerFolderInfo;

/**
 * Holds only static members, so it is used as a namespace; the static block at the end builds the
 * scratch objects, executor, handler and paint holder when the class loads, before any method can
 * run.
 */
public abstract class LauncherUtilities {
    private static final String TAG = "Launcher.Utilities";
    /**
     * Two-element scratch point for the mapping methods; each call writes it and then copies the
     * rounded result out, so its contents mean nothing between calls.
     */
    public static final float[] tempPoint;
    /**
     * Sized from the CPU count when the class loads: on 4 cores the core size is 5 and the maximum
     * 9, with a one-second keep-alive for threads above the core size.
     */
    public static final ThreadPoolExecutor backgroundExecutor;
    /**
     * Distinct package names answering any icon-pack action, built once by getLauncherActivities;
     * null means not yet built, and once set it is an unmodifiable list.
     */
    public static List iconPackPackagesCache;
    /**
     * Once non-null, getLauncherActivities returns this list without querying again, so packages
     * installed later in the same process are not picked up.
     */
    public static List launcherActivitiesCache;
    public static final Handler mainHandler;
    /**
     * Receives the inverse of transformMatrix in mapPointFromAncestor; transformMatrix accumulates
     * the chain from the starting view up to the ancestor there.
     */
    public static final Matrix inverseMatrix;
    public static final Matrix transformMatrix;
    /**
     * Its get() is cast to Paint in getTextHeight, which changes that paint's text size on each
     * call.
     */
    public static final TextPaintThreadLocal textPaintHolder;
    public static final ScreenHelper helperInstance;
    /**
     * Each flag compares SDK_INT with a fixed API level once at class load; for example, on API 30
     * the Android 11 flag and all lower ones are true and the 12-and-up flags are false.
     */
    public static final boolean isAndroid10Plus = Build.VERSION.SDK_INT >= 29;
    public static final boolean isAndroid11Plus = Build.VERSION.SDK_INT >= 30;
    public static final boolean isAndroid12Plus = Build.VERSION.SDK_INT >= 31;
    public static final boolean isAndroid13Plus = Build.VERSION.SDK_INT >= 33;
    public static final boolean isAndroid14Plus = Build.VERSION.SDK_INT >= 34;
    public static final boolean isAndroid15Plus = Build.VERSION.SDK_INT >= 35;
    public static final boolean isAndroid7Plus = Build.VERSION.SDK_INT >= 24;
    public static final boolean isAndroid7_1Plus = Build.VERSION.SDK_INT >= 25;
    public static final boolean isAndroid8Plus = Build.VERSION.SDK_INT >= 26;
    public static final boolean isAndroid8_1Plus = Build.VERSION.SDK_INT >= 27;
    public static final boolean isAndroid9Plus = Build.VERSION.SDK_INT >= 28;
    /**
     * Compared in lower case with Locale.ROOT: "userdebug" matches through contains, "eng" only as
     * an exact value, and "user" gives false.
     */
    public static final boolean isDebugBuild = Build.TYPE.toLowerCase(Locale.ROOT).contains("debug") || Build.TYPE.toLowerCase(Locale.ROOT).equals("eng");

    /**
     * Uses lossless WebP from API 30 and PNG before it, so the output format depends on the
     * device; quality 100 is passed as required, and an IOException yields null instead of bytes.
     */
    public static byte[] bitmapToBytes(final Bitmap bitmap) {
        final Bitmap.CompressFormat webp_LOSSLESS;
        if (LauncherUtilities.isAndroid11Plus) {
            webp_LOSSLESS = Bitmap.CompressFormat.WEBP_LOSSLESS;
        }
        else {
            webp_LOSSLESS = Bitmap.CompressFormat.PNG;
        }
        // The initial capacity is one byte per pixel, for example 9216 for a 96 by 96 bitmap; the
        // stream grows past that when the compressed data is larger.
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        try {
            bitmap.compress(webp_LOSSLESS, 100, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray after
            // close still returns the full data.
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        }
        catch (final IOException ex) {
            return null;
        }
    }

    /**
     * Before API 24 this returns true without asking; after that the query is made by reflection,
     * and any failure along the way, such as the method being absent, also gives true.
     */
    public static boolean isWallpaperSetAllowed(final Context context) {
        if (!LauncherUtilities.isAndroid7Plus) {
            return true;
        }
        try {
            final WallpaperManager wallpaperManager = context.<WallpaperManager>getSystemService(WallpaperManager.class);
            return (boolean) wallpaperManager.getClass().getDeclaredMethod("isSetWallpaperAllowed", (Class<?>[]) new Class[0]).invoke(wallpaperManager, new Object[0]);
        }
        catch (final Exception ex) {
            return true;
        }
    }

    /**
     * True only for an explicit MAIN intent whose single category is LAUNCHER, with no data and no
     * extras; adding any extra or a second category makes it false.
     */
    public static boolean isSimpleLauncherIntent(final Intent intent) {
        if (intent != null && Intent.ACTION_MAIN.equals(intent.getAction()) && intent.getComponent() != null && intent.getCategories() != null && intent.getCategories().size() == 1 && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && TextUtils.isEmpty((CharSequence)intent.getDataString())) {
            // An extras bundle that exists but has no keys counts the same as no extras.
            final BaseBundle extras = intent.getExtras();
            return extras == null || extras.keySet().isEmpty();
        }
        return false;
    }

    /**
     * Takes the smaller scale capped at 1 and, when it is below 1, insets each axis by half of
     * that axis's excess over it; for a 100 by 200 rect with n 0.8 and n2 0.6 the minimum is 0.6,
     * each side moves in 10 px horizontally and 0 vertically, and 0.6 is returned.
     */
    public static float insetRectByScale(final Rect rect, final float n, final float n2) {
        final float min = Math.min(Math.min(n, n2), 1.0f);
        if (min < 1.0f) {
            final int n3 = (int)((n - min) * rect.width() * 0.5f);
            rect.left += n3;
            rect.right -= n3;
            final int n4 = (int)((n2 - min) * rect.height() * 0.5f);
            rect.top += n4;
            rect.bottom -= n4;
        }
        return min;
    }

    /**
     * Looks up broadcast receivers for the action string s and returns the package name paired
     * with its Resources.
     */
    public static Pair findSystemAppResources(final PackageManager packageManager, final String s) {
        final List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(new Intent(s), 0);
        for (final ResolveInfo resolveInfo : queryBroadcastReceivers) {
            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            // The first system receiver whose resources load wins; null comes back when none
            // qualifies.
            if (activityInfo != null && (activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0x0) {
                final String packageName = activityInfo.packageName;
                try {
                    // A package that disappears between the query and this lookup throws
                    // NameNotFoundException, and the loop moves on to the next receiver.
                    return Pair.create(packageName, packageManager.getResourcesForApplication(packageName));
                } catch (PackageManager.NameNotFoundException ignored) {

                }
            }
        }
        return null;
    }

    /**
     * Gives -1, 0 or 1 from a direct comparison, so no subtraction can overflow; compareLongs(3,
     * 5) is -1.
     */
    public static int compareLongs(final long n, final long n2) {
        int n3;
        if (n < n2) {
            n3 = -1;
        }
        else if (n == n2) {
            n3 = 0;
        }
        else {
            n3 = 1;
        }
        return n3;
    }

    /**
     * Any folder whose tabIdForFolder is not the id of a stored tab is reset to -1; with tabs 2
     * and 5, a folder on tab 7 becomes -1 while one on tab 5 stays.
     */
    public static void resetInvalidFolderTabs() {
        final Collection collection = new HashSet<>();
        // -1 is seeded as valid so folders already unassigned are not counted as changed and do
        // not trigger a save.
        collection.add(-1);
        final Iterator<DrawerFolderInfo> iterator = loadDrawerTabs().iterator();
        while (iterator.hasNext()) {
            collection.add((iterator.next()).tabId);
        }
        final List<DrawerFolderInfo> loadDrawerFolders = loadDrawerFolders();
        final Iterator<DrawerFolderInfo> iterator2 = loadDrawerFolders.iterator();
        boolean b = false;
        while (iterator2.hasNext()) {
            final DrawerFolderInfo drawerFolderInfo = iterator2.next();
            if (!collection.contains(drawerFolderInfo.tabIdForFolder)) {
                drawerFolderInfo.tabIdForFolder = -1;
                b = true;
            }
        }
        // Saving only on change avoids a synchronous preferences commit when every folder already
        // points at a valid tab.
        if (b) {
            saveDrawerFolders(loadDrawerFolders);
        }
    }

    /**
     * n and n2 are in the view's local coordinates, and n3 widens every edge; with width 100 and
     * slop 10, x from -10 up to but not including 110 counts as inside.
     */
    public static boolean isPointWithinView(final View view, final float n, final float n2, final float n3) {
        return n >= -n3 && n2 >= -n3 && n < view.getWidth() + n3 && n2 < view.getHeight() + n3;
    }

    /**
     * parent is the starting view and view must be that view or one of its ancestors, since the
     * walk stops only on reaching it; the array holds a point in the ancestor's space and is
     * rewritten in place with the point in the starting view's space.
     */
    public static void mapPointFromAncestor(View parent, final View view, final int[] array) {
        final Matrix transformMatrix = LauncherUtilities.transformMatrix;
        transformMatrix.reset();
        // Each step applies a view's scroll, then its own transform matrix, then its offset in its
        // parent, building the map from the starting view's space toward the ancestor.
        while (parent != view) {
            transformMatrix.postTranslate((float)(-parent.getScrollX()), (float)(-parent.getScrollY()));
            transformMatrix.postConcat(parent.getMatrix());
            transformMatrix.postTranslate((float)parent.getLeft(), (float)parent.getTop());
            parent = (View) parent.getParent();
        }
        // The ancestor's own scroll is applied after the loop; when parent equals view, this
        // scroll is the only transform.
        transformMatrix.postTranslate((float)(-parent.getScrollX()), (float)(-parent.getScrollY()));
        // Inverting turns that upward chain into the downward map, so the input point goes from
        // ancestor space into the starting view's space.
        transformMatrix.invert(LauncherUtilities.inverseMatrix);
        LauncherUtilities.tempPoint[0] = (float)array[0];
        LauncherUtilities.tempPoint[1] = (float)array[1];
        LauncherUtilities.inverseMatrix.mapPoints(LauncherUtilities.tempPoint);
        // Math.round gives the nearest whole pixel, so 10.5 becomes 11.
        array[0] = Math.round(LauncherUtilities.tempPoint[0]);
        array[1] = Math.round(LauncherUtilities.tempPoint[1]);
    }

    /**
     * Passing a null package lists launchable activities of every package for the current user;
     * entries from one fixed package name are left out, and a new list is returned each time.
     */
    public static ArrayList getActivityListExcludingSelf(final Context context) {
        final List<LauncherActivityInfo> activityList = LauncherAppsCompat.getInstance(context).getActivityList((String)null, android.os.Process.myUserHandle());
        final ArrayList<LauncherActivityInfo> list = new ArrayList<>();
        for (LauncherActivityInfo launcherActivityInfo: activityList) {
            if (!"projekt.launcher".equals(launcherActivityInfo.getComponentName().getPackageName())) {
                list.add(launcherActivityInfo);
            }
        }
        return list;
    }

    /**
     * Applies the upper bound n3 first and then the lower bound n2, so when n2 exceeds n3 the
     * result is n2; clampInt(15, 0, 10) is 10.
     */
    public static int clampInt(final int n, final int n2, final int n3) {
        return Math.max(n2, Math.min(n, n3));
    }

    /**
     * Reads the system property by reflection; an empty value or any reflection failure is treated
     * as "1", so only an explicit value other than "1", such as "0", gives false.
     */
    public static boolean isBootCompleted() {
        String s;
        try {
            final Class<?> forName = Class.forName("android.os.SystemProperties");
            s = (String)forName.getDeclaredMethod("get", String.class).invoke(null, "sys.boot_completed");
            if (TextUtils.isEmpty((CharSequence)s)) {
                s = "1";
            }
        }
        catch (final Exception ex) {
            s = "1";
        }
        return "1".equals(s);
    }

    public static void restartProcessWithReset() {
        // commit writes synchronously, so the flag is stored before the process is killed on the
        // next line.
        Prefs.getInstance().sharedPreferences.edit().putBoolean("reset_after_restart", true).commit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Only NameNotFoundException maps to false; other exceptions propagate to the caller.
     */
    public static boolean isPackageInstalled(final PackageManager packageManager, final String s) {
        try {
            packageManager.getApplicationInfo(s, 0);
            return true;
        }
        catch (final PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /**
     * A null list is stored as the serialized empty list, and a failure is logged and reported
     * while the stored value stays as it was.
     */
    public static void saveDrawerTabs(final List list) {
        try {
            String serialize;
            if (list != null) {
                serialize = createJsonMapper().serialize(list);
            }
            else {
                serialize = createJsonMapper().serialize(new ArrayList());
            }
            Prefs.getInstance().sharedPreferences.edit().putString("drawer_tabs", serialize).commit();
        }
        catch (Exception e) {
            Log.e(TAG, "Error saving drawer tabs", e);
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Lists activities that handle a fixed theme-pack action; any failure is logged and returns an
     * immutable empty list.
     */
    public static List queryThemePacks(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.queryIntentActivities(new Intent("projekt.substratum.THEME"), 0);
        }
        catch (final Exception ex) {
            Log.e(TAG, "Failed to query substratum packs", ex);
            return Collections.emptyList();
        }
    }

    /**
     * Bounds are applied like clampInt, with n3 as the upper and n2 as the lower limit.
     */
    public static float clampFloat(final float n, final float n2, final float n3) {
        return Math.max(n2, Math.min(n, n3));
    }

    /**
     * Joins each element's string form with ", ", so column "_id" and the values 1, 2, 3 give "_id
     * IN (1, 2, 3)"; an empty collection gives "_id IN ()".
     */
    public static String buildInClause(final String str, final AbstractCollection collection) {
        final Locale english = Locale.ENGLISH;
        final StringBuilder append = new StringBuilder(str).append(" IN (");
        return append.append(TextUtils.join(", ", collection)).append(")").toString();
    }

    /**
     * Scans from both ends with Character.isWhitespace; "  ab \n" becomes "ab", an all-whitespace
     * input becomes "", and null stays null.
     */
    public static String trimWhitespace(final CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        final int length = charSequence.length();
        int n;
        for (n = 0; n < length && Character.isWhitespace(charSequence.charAt(n)); ++n) {}
        int n2;
        for (n2 = length; n2 > n && Character.isWhitespace(charSequence.charAt(n2 - 1)); --n2) {}
        return charSequence.subSequence(n, n2).toString();
    }

    public static boolean isRtlLayout(final Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Builds results in two stages: the first call queries each icon-pack action to collect
     * package names, then lists each package's MAIN and LAUNCHER activities; the context is only
     * used until both caches exist.
     */
    public static List getLauncherActivities(final Context context) {
        if (LauncherUtilities.launcherActivitiesCache != null) {
            return LauncherUtilities.launcherActivitiesCache;
        }
        final ArrayList<ResolveInfo> list = new ArrayList<ResolveInfo>();
        if (LauncherUtilities.iconPackPackagesCache == null) {
            final ArrayList<ResolveInfo> list2 = new ArrayList<ResolveInfo>();
            final PackageManager packageManager = context.getPackageManager();
            // Exactly the first seven entries of IconPackIntents.actions are queried, and a
            // failing query is logged and skipped instead of stopping the rest.
            for (int i = 0; i < 7; ++i) {
                final String str = IconPackIntents.actions[i];
                try {
                    list2.addAll(packageManager.queryIntentActivities(new Intent(str), 0));
                }
                catch (final Exception ex) {
                    Log.e(TAG, "Failed to query icon pack intent " + str, ex);
                }
            }
            final ArrayList iconPackPackagesCache = new ArrayList();
            for (ResolveInfo activityInfo : list2) {
                final ResolveInfo resolveInfo = (ResolveInfo)activityInfo;
                // The contains check keeps package names unique in first-seen order, so a pack
                // answering several actions is queried once below.
                if (resolveInfo.activityInfo != null && !iconPackPackagesCache.contains(resolveInfo.activityInfo.packageName)) {
                    iconPackPackagesCache.add(resolveInfo.activityInfo.packageName);
                }
            }
            LauncherUtilities.iconPackPackagesCache = Collections.unmodifiableList((List<?>)iconPackPackagesCache);
        }
        final PackageManager packageManager2 = context.getPackageManager();
        for (Object next2 : LauncherUtilities.iconPackPackagesCache) {
            final String str2 = (String)next2;
            // setPackage limits each query to one pack, so only launcher activities of those
            // packages end up in the list.
            final Intent setPackage = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(str2);
            try {
                list.addAll(packageManager2.queryIntentActivities(setPackage, 0));
            }
            catch (Exception e) {
                Log.e(TAG, "Failed to query launcher activities for " + str2, e);
            }
        }
        return LauncherUtilities.launcherActivitiesCache = Collections.unmodifiableList((List<? extends ResolveInfo>)list);
    }

    /**
     * Stored under a different key from tabs; a failure is logged and reported and leaves the
     * stored folders unchanged.
     */
    public static void saveDrawerFolders(final List list) {
        try {
            Prefs.getInstance().sharedPreferences.edit().putString("drawer_folders", createJsonMapper().serialize(list)).commit();
        }
        catch (Exception e) {
            Log.e(TAG, "Error saving drawer folders", e);
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * True when the keyguard restricts input or the device is not interactive, so a screen that is
     * off counts even without a lock.
     */
    public static boolean isScreenLockedOrOff(final Context context) {
        if (((KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
            return true;
        }
        return !((PowerManager)context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }

    /**
     * Sets a one-shot HOME intent for this package 50 ms ahead on the elapsed-realtime clock, then
     * kills the process, so the alarm must be set first. ELAPSED_REALTIME is not a wakeup alarm.
     */
    public static void restartLauncherViaAlarm(final Context context) {
        ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 50L, PendingIntent.getActivity(context, 42, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        // restartProcessWithReset commits the reset flag before the kill, so the process started
        // by the alarm can read it.
        restartProcessWithReset();
    }

    /**
     * Looks only at the direct cause, not at the exception itself or deeper causes, and a
     * DeadObjectException there also gives true.
     */
    public static boolean isTransactionTooLarge(final Exception ex) {
        return ex.getCause() instanceof TransactionTooLargeException || ex.getCause() instanceof DeadObjectException;
    }

    /**
     * Maps a point in view's space up into ancestor's space in place and returns the product of
     * the scaleX values met on the way; a view scaled 0.5 inside a parent scaled 2 returns 1.0.
     */
    public static float mapPointWithScale(final View view, final View ancestor, final int[] array, final boolean b) {
        LauncherUtilities.tempPoint[0] = (float)array[0];
        LauncherUtilities.tempPoint[1] = (float)array[1];
        float n = 1.0f;
        View parent = view;
        // The walk stops before the ancestor's own transform, so the result is in its local space;
        // it also stops on null or a non-view parent, leaving the point in the topmost view's
        // parent space.
        while (parent != ancestor && parent != null) {
            // When b is false the starting view's own scroll is not subtracted, while every
            // ancestor's scroll always is.
            if (parent != view || b) {
                float[] tempPoint = LauncherUtilities.tempPoint;
                tempPoint[0] -= parent.getScrollX();
                float[] tempPoint2 = LauncherUtilities.tempPoint;
                tempPoint2[1] -= parent.getScrollY();
            }
            parent.getMatrix().mapPoints(LauncherUtilities.tempPoint);
            float[] tempPoint3 = LauncherUtilities.tempPoint;
            tempPoint3[0] += parent.getLeft();
            float[] tempPoint4 = LauncherUtilities.tempPoint;
            tempPoint4[1] += parent.getTop();
            // Only horizontal scale is multiplied in; vertical scale changes the mapped point but
            // not the returned factor.
            n *= parent.getScaleX();
            try {
                parent = (View) parent.getParent();
            }
            catch (ClassCastException ex) {
                // Reached a parent that is not a view, such as the view root
                break;
            }
        }
        array[0] = Math.round(LauncherUtilities.tempPoint[0]);
        array[1] = Math.round(LauncherUtilities.tempPoint[1]);
        return n;
    }

    /**
     * An empty stored value or a parse failure returns a new empty list; otherwise entries matched
     * by DrawerFolderFilter are removed, the rest sorted by TabIdComparator and repaired before
     * return.
     */
    public static List loadDrawerTabs() {
        String string = Prefs.getInstance().sharedPreferences.getString("drawer_tabs", "");
        if (TextUtils.isEmpty((CharSequence)string)) {
            return new ArrayList<DrawerFolderInfo>();
        }
        List<DrawerFolderInfo> list;
        try {
            // The type token supplies the generic list type that the mapper needs to build the
            // elements.
            list = (List<DrawerFolderInfo>) createJsonMapper().deserialize(string, new DrawerTabsTypeToken().getType());
        }
        catch (Exception e) {
            Log.e(TAG, "Error loading drawer tabs", e);
            ErrorReporter.getInstance().report(e);
            return new ArrayList<DrawerFolderInfo>();
        }
        if (list != null && !list.isEmpty()) {
            list.removeIf(new DrawerFolderFilter((byte) 4));
            Collections.sort(list, new TabIdComparator((byte) 4));
            Iterator<DrawerFolderInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                DrawerFolderInfo drawerFolderInfo = iterator.next();
                // Missing contents and mask info are filled in so callers can iterate and draw
                // without null checks.
                if (drawerFolderInfo.contents == null) {
                    drawerFolderInfo.contents = new ArrayList<ShortcutInfo>();
                }
                if (drawerFolderInfo.maskInfo == null) {
                    drawerFolderInfo.maskInfo = new FolderMaskInfo(drawerFolderInfo);
                }
                for (ShortcutInfo shortcutInfo : drawerFolderInfo.contents) {
                    if (shortcutInfo == null) {
                        continue;
                    }
                    // A null title becomes "" so later text handling does not meet null.
                    if (shortcutInfo.title == null) {
                        shortcutInfo.title = "";
                    }
                    // An existing intent is kept; one is rebuilt only when it is missing and a
                    // flattened component string is present.
                    if (shortcutInfo.intent != null || shortcutInfo.componentName == null) {
                        continue;
                    }
                    ComponentName unflattenFromString = ComponentName.unflattenFromString(shortcutInfo.componentName);
                    // A malformed component string cannot be parsed, and that shortcut keeps a
                    // null intent.
                    if (unflattenFromString == null) {
                        continue;
                    }
                    shortcutInfo.intent = AppInfo.makeLaunchIntent(unflattenFromString);
                }
            }
            return list;
        }
        return new ArrayList<DrawerFolderInfo>();
    }

    /**
     * 8 dp at density 2.0 gives 16 px.
     */
    public static int dpToPx(final float n, final DisplayMetrics displayMetrics) {
        // Rounds to the nearest pixel, so 8.3 dp at density 2.0, which is 16.6 px, becomes 17.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, n, displayMetrics));
    }

    /**
     * The progress fraction is |n - n2| / |n3 - n2| before easing: with n2 0, n3 100 and n 25 it
     * is 0.25, and it is not clamped, so n 150 gives 1.5.
     */
    public static float interpolateWithCurve(final float n, final float n2, final float n3, final float n4, final float n5, final Interpolator interpolator) {
        // An empty input range or equal output values returns n4 at once, which also keeps the
        // division below from dividing by zero.
        if (n2 == n3 || n4 == n5) {
            return n4;
        }
        return MessageFormatter.lerp(n5, n4, interpolator.getInterpolation(Math.abs(n - n2) / Math.abs(n3 - n2)), n4);
    }

    /**
     * Moves the centre to the origin, scales each edge adding 0.5 before the int cast, then moves
     * back; for (0,0,100,50) and scale 0.5 the edges become (-24,-12,25,13) and the result is
     * (26,13,75,38), since the cast truncates toward zero.
     */
    public static void scaleRectAboutCenter(final Rect rect, final float n) {
        if (n != 1.0f) {
            final int centerX = rect.centerX();
            final int centerY = rect.centerY();
            rect.offset(-centerX, -centerY);
            if (n != 1.0f) {
                rect.left = (int)(rect.left * n + 0.5f);
                rect.top = (int)(rect.top * n + 0.5f);
                rect.right = (int)(rect.right * n + 0.5f);
                rect.bottom = (int)(rect.bottom * n + 0.5f);
            }
            rect.offset(centerX, centerY);
        }
    }

    public static int getHotseatPages() {
        // Defaults to one page when the preference has never been written.
        return Prefs.getInstance().sharedPreferences.getInt("pref_hotseat_pages", 1);
    }

    /**
     * Builds a fresh mapper on each call with adapters for DrawerFolderInfo and CharSequence
     * registered on the builder.
     */
    public static JsonMapper createJsonMapper() {
        final JsonMapperBuilder builder = new JsonMapperBuilder();
        builder.registerTypeAdapter(DrawerFolderInfo.class, new DrawerFolderAdapter(0));
        builder.registerTypeAdapter(CharSequence.class, new CharSequenceAdapter());
        builder.registerTypeAdapter(CharSequence.class, (AdapterFactory) CharSequenceHelper::deserialize);
        return builder.build();
    }

    /**
     * Maps "fast" to 0.5, "default" to 1.0 and "slow" to 2.0; each hash branch is confirmed with
     * equals before returning.
     */
    public static float getAnimationSpeed() {
        final SharedPreferences preferences = Prefs.getInstance().sharedPreferences;
        final String string = preferences.getString("pref_animation_speed", "default");
        if (string != null) {
            final int hashCode = string.hashCode();
            if (hashCode != 3135580) {
                if (hashCode != 3533313) {
                    if (hashCode == 1544803905 && string.equals("default")) {
                        return 1.0f;
                    }
                }
                else if (string.equals("slow")) {
                    return 2.0f;
                }
            }
            else if (string.equals("fast")) {
                return 0.5f;
            }
        }
        // Any other stored value, or null, is removed so later reads fall back to the "default"
        // default, and 1.0 is returned.
        preferences.edit().remove("pref_animation_speed").commit();
        return 1.0f;
    }

    /**
     * Works like loadDrawerTabs with the folder key and type token, but the filtered list is
     * returned in stored order without sorting.
     */
    public static List loadDrawerFolders() {
        final String string = Prefs.getInstance().sharedPreferences.getString("drawer_folders", "");
        if (TextUtils.isEmpty((CharSequence)string)) {
            return new ArrayList<DrawerFolderInfo>();
        }
        List<DrawerFolderInfo> list;
        try {
            list = (List<DrawerFolderInfo>) createJsonMapper().deserialize(string, new DrawerFoldersTypeToken().getType());
        }
        catch (Exception e) {
            Log.e(TAG, "Error loading drawer folders", e);
            ErrorReporter.getInstance().report(e);
            return new ArrayList<DrawerFolderInfo>();
        }
        // A parsed null or empty list becomes a new mutable empty list.
        if (list == null || list.isEmpty()) {
            return new ArrayList<DrawerFolderInfo>();
        }
        list.removeIf(new DrawerFolderFilter((byte) 4));
        for (DrawerFolderInfo folderInfo: list) {
            if (folderInfo.contents == null) {
                folderInfo.contents = new ArrayList<ShortcutInfo>();
            }
            if (folderInfo.maskInfo == null) {
                folderInfo.maskInfo = new FolderMaskInfo(folderInfo);
            }
            final Iterator<ShortcutInfo> iterator2 = folderInfo.contents.iterator();
            while (iterator2.hasNext()) {
                final ShortcutInfo shortcutInfo = iterator2.next();
                if (shortcutInfo == null) {
                    continue;
                }
                if (shortcutInfo.title == null) {
                    shortcutInfo.title = "";
                }
                // As with tabs, only a missing intent with a component string present is rebuilt,
                // and an unparseable string leaves it null.
                if (shortcutInfo.intent != null || shortcutInfo.componentName == null) {
                    continue;
                }
                final ComponentName unflattenFromString = ComponentName.unflattenFromString(shortcutInfo.componentName);
                if (unflattenFromString == null) {
                    continue;
                }
                shortcutInfo.intent = AppInfo.makeLaunchIntent(unflattenFromString);
            }
        }
        return list;
    }

    /**
     * A null intent checks this app's own package. An implicit intent is resolved with
     * MATCH_DEFAULT_ONLY. Either FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP counts, and an unknown
     * package gives false.
     */
    public static boolean isSystemApp(final Context context, final Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        Object o;
        if (intent != null) {
            final ComponentName component = intent.getComponent();
            if (component == null) {
                o = null;
                final ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null) {
                    final ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        o = activityInfo.packageName;
                    }
                }
            }
            else {
                o = component.getPackageName();
            }
        }
        else {
            o = context.getPackageName();
        }
        try {
            return (packageManager.getApplicationInfo((String)o, 0).flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0x0;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /**
     * True only when the preference is on, no live wallpaper is set, and drawer settings are
     * missing or report blur as unsupported; a missing device profile therefore counts as
     * unsupported.
     */
    public static boolean shouldBlurDrawer(final Context context) {
        final boolean boolean1 = Prefs.getInstance().sharedPreferences.getBoolean("pages_enable_drawer_blur", false);
        // getWallpaperInfo is non-null only for a live wallpaper, so a static image leaves b
        // false.
        final boolean b = WallpaperManager.getInstance(context).getWallpaperInfo() != null;
        if (boolean1 && !b) {
            final DeviceProfile deviceProfile = DeviceProfile.getInstance();
            ProfileConfig config;
            DrawerSettings drawerSettings;
            boolean blurSupported;
            if (deviceProfile != null && (config = deviceProfile.config) != null
                    && (drawerSettings = config.drawerSettings) != null) {
                blurSupported = drawerSettings.isBlurSupported();
            }
            else {
                blurSupported = false;
            }
            return !blurSupported;
        }
        return false;
    }

    public static int getTextHeight(final float textSize) {
        // Each thread gets its own paint from the holder, and its text size is overwritten here on
        // every call.
        final Paint paint = (Paint)LauncherUtilities.textPaintHolder.get();
        paint.setTextSize(textSize);
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Height spans the font's top to bottom extents rounded up; with top -16.9 and bottom 4.2
        // the span 21.1 gives 22.
        return (int)Math.ceil(fontMetrics.bottom - fontMetrics.top);
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed; runtime exceptions
     * still propagate.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (final IOException ex) {}
        }
    }

    public static SharedPreferences getDevicePrefs(final Context context) {
        // Uses a separate private preferences file from the one behind Prefs, so values kept here
        // are read and written only through this method.
        return context.getSharedPreferences("projekt.launcher.device.prefs", Context.MODE_PRIVATE);
    }

    static {
        Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");
        tempPoint = new float[2];
        transformMatrix = new Matrix();
        inverseMatrix = new Matrix();
        backgroundExecutor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() + 1, Runtime.getRuntime().availableProcessors() * 2 + 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        helperInstance = new ScreenHelper();
        // Bound to the main looper no matter which thread loads the class, so posted work runs on
        // the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        textPaintHolder = new TextPaintThreadLocal((byte) 0);
    }
}
