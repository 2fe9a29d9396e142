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

public abstract class LauncherUtilities {
    private static final String TAG = "Launcher.Utilities";
    public static final float[] tempPoint;
    public static final ThreadPoolExecutor backgroundExecutor;
    public static List iconPackPackagesCache;
    public static List launcherActivitiesCache;
    public static final Handler mainHandler;
    public static final Matrix inverseMatrix;
    public static final Matrix transformMatrix;
    public static final TextPaintThreadLocal textPaintHolder;
    public static final ScreenHelper helperInstance;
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
     * Counts as debug when the lowercased Build.TYPE contains "debug" or equals "eng".
     */
    public static final boolean isDebugBuild = Build.TYPE.toLowerCase(Locale.ROOT).contains("debug") || Build.TYPE.toLowerCase(Locale.ROOT).equals("eng");

    /**
     * API 30 and later use lossless WebP, older releases PNG. The buffer starts at width * height
     * bytes. Returns null on IOException.
     */
    public static byte[] bitmapToBytes(final Bitmap bitmap) {
        final Bitmap.CompressFormat format;
        if (LauncherUtilities.isAndroid11Plus) {
            format = Bitmap.CompressFormat.WEBP_LOSSLESS;
        }
        else {
            format = Bitmap.CompressFormat.PNG;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        try {
            bitmap.compress(format, 100, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        }
        catch (final IOException ex) {
            return null;
        }
    }

    /**
     * isSetWallpaperAllowed is called by reflection. Below API 24, or on any failure, the answer
     * is true.
     */
    public static boolean isWallpaperSetAllowed(final Context context) {
        if (!LauncherUtilities.isAndroid7Plus) {
            return true;
        }
        try {
            final WallpaperManager wallpaperManager = context.<WallpaperManager>getSystemService(WallpaperManager.class);
            return (boolean) wallpaperManager.getClass().getDeclaredMethod("isSetWallpaperAllowed", new Class[0]).invoke(wallpaperManager, new Object[0]);
        }
        catch (final Exception ex) {
            return true;
        }
    }

    /**
     * True only for an ACTION_MAIN intent with an explicit component, the LAUNCHER category as its
     * only category, no data and no extras. An empty extras bundle counts as no extras.
     */
    public static boolean isSimpleLauncherIntent(final Intent intent) {
        if (intent != null && Intent.ACTION_MAIN.equals(intent.getAction()) && intent.getComponent() != null && intent.getCategories() != null && intent.getCategories().size() == 1 && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && TextUtils.isEmpty(intent.getDataString())) {
            final BaseBundle extras = intent.getExtras();
            return extras == null || extras.keySet().isEmpty();
        }
        return false;
    }

    /**
     * Insets rect so both axes end at the smaller scale, and returns that scale capped at 1. With
     * a 100x100 rect, scaleX 0.8 and scaleY 0.6, min is 0.6. Left and right each move in
     * (0.8 - 0.6) * 100 * 0.5 = 10, the height is unchanged, and 0.6 is returned. When both scales
     * are 1 or more, the rect is untouched and 1.0 is returned.
     */
    public static float insetRectByScale(final Rect rect, final float scaleX, final float scaleY) {
        final float min = Math.min(Math.min(scaleX, scaleY), 1.0f);
        if (min < 1.0f) {
            final int insetX = (int)((scaleX - min) * rect.width() * 0.5f);
            rect.left += insetX;
            rect.right -= insetX;
            final int insetY = (int)((scaleY - min) * rect.height() * 0.5f);
            rect.top += insetY;
            rect.bottom -= insetY;
        }
        return min;
    }

    public static Pair findSystemAppResources(final PackageManager packageManager, final String action) {
        for (final ResolveInfo resolveInfo : packageManager.queryBroadcastReceivers(new Intent(action), 0)) {
            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            // The first system receiver whose resources load wins; null comes back when none
            // qualifies.
            if (activityInfo != null && (activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0x0) {
                final String packageName = activityInfo.packageName;
                try {
                    return Pair.create(packageName, packageManager.getResourcesForApplication(packageName));
                } catch (PackageManager.NameNotFoundException ignored) {

                }
            }
        }
        return null;
    }

    public static int compareLongs(final long first, final long second) {
        int result;
        if (first < second) {
            result = -1;
        }
        else if (first == second) {
            result = 0;
        }
        else {
            result = 1;
        }
        return result;
    }

    /**
     * Tab id -1 is always treated as existing, so a folder whose tab is gone falls back to -1.
     * Prefs are written only when at least one folder changed.
     */
    public static void resetInvalidFolderTabs() {
        final Collection tabIds = new HashSet<>();
        tabIds.add(-1);
        final Iterator<DrawerFolderInfo> tabIterator = loadDrawerTabs().iterator();
        while (tabIterator.hasNext()) {
            tabIds.add((tabIterator.next()).tabId);
        }
        final List<DrawerFolderInfo> folders = loadDrawerFolders();
        final Iterator<DrawerFolderInfo> folderIterator = folders.iterator();
        boolean changed = false;
        while (folderIterator.hasNext()) {
            final DrawerFolderInfo drawerFolderInfo = folderIterator.next();
            if (!tabIds.contains(drawerFolderInfo.tabIdForFolder)) {
                drawerFolderInfo.tabIdForFolder = -1;
                changed = true;
            }
        }
        if (changed) {
            saveDrawerFolders(folders);
        }
    }

    /**
     * Coordinates are local to the view. The slop extends all four edges, with left and top
     * inclusive and right and bottom exclusive.
     */
    public static boolean isPointWithinView(final View view, final float x, final float y, final float slop) {
        return x >= -slop && y >= -slop && x < view.getWidth() + slop && y < view.getHeight() + slop;
    }

    /**
     * Maps a point given in the ancestor's coordinates into the coordinates of the first argument,
     * which must be that ancestor or one of its descendants. The descendant-to-ancestor transform
     * is built and then inverted. It writes the shared static matrices and tempPoint, so calls
     * must not overlap across threads.
     */
    public static void mapPointFromAncestor(View descendant, final View ancestor, final int[] point) {
        final Matrix transformMatrix = LauncherUtilities.transformMatrix;
        transformMatrix.reset();
        // Each step applies the child's scroll, then its own matrix, then its offset inside the
        // parent, in that order.
        while (descendant != ancestor) {
            transformMatrix.postTranslate(-descendant.getScrollX(), -descendant.getScrollY());
            transformMatrix.postConcat(descendant.getMatrix());
            transformMatrix.postTranslate(descendant.getLeft(), descendant.getTop());
            descendant = (View) descendant.getParent();
        }
        // The ancestor adds only its scroll, never its matrix or its position.
        transformMatrix.postTranslate(-descendant.getScrollX(), -descendant.getScrollY());
        transformMatrix.invert(LauncherUtilities.inverseMatrix);
        LauncherUtilities.tempPoint[0] = point[0];
        LauncherUtilities.tempPoint[1] = point[1];
        LauncherUtilities.inverseMatrix.mapPoints(LauncherUtilities.tempPoint);
        point[0] = Math.round(LauncherUtilities.tempPoint[0]);
        point[1] = Math.round(LauncherUtilities.tempPoint[1]);
    }

    /**
     * A null package lists launchable activities of every package for the current user. Entries
     * from the package "projekt.launcher" are dropped.
     */
    public static ArrayList getActivityListExcludingSelf(final Context context) {
        final List<LauncherActivityInfo> activityList = LauncherAppsCompat.getInstance(context).getActivityList(null, android.os.Process.myUserHandle());
        final ArrayList<LauncherActivityInfo> list = new ArrayList<>();
        for (LauncherActivityInfo launcherActivityInfo: activityList) {
            if (!"projekt.launcher".equals(launcherActivityInfo.getComponentName().getPackageName())) {
                list.add(launcherActivityInfo);
            }
        }
        return list;
    }

    /**
     * If the lower bound exceeds the upper one, the lower bound wins, so clampInt(5, 10, 0)
     * returns 10. clampFloat behaves the same.
     */
    public static int clampInt(final int value, final int min, final int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Reads sys.boot_completed by reflection. An empty value or any reflection failure counts as
     * booted, so false comes only from an explicit value other than "1".
     */
    public static boolean isBootCompleted() {
        String bootCompleted;
        try {
            final Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            bootCompleted = (String)systemProperties.getDeclaredMethod("get", String.class).invoke(null, "sys.boot_completed");
            if (TextUtils.isEmpty(bootCompleted)) {
                bootCompleted = "1";
            }
        }
        catch (final Exception ex) {
            bootCompleted = "1";
        }
        return "1".equals(bootCompleted);
    }

    /**
     * commit, unlike apply, writes the flag synchronously, so it is stored before the process is
     * killed.
     */
    public static void restartProcessWithReset() {
        Prefs.getInstance().sharedPreferences.edit().putBoolean("reset_after_restart", true).commit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean isPackageInstalled(final PackageManager packageManager, final String packageName) {
        try {
            packageManager.getApplicationInfo(packageName, 0);
            return true;
        }
        catch (final PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /**
     * A null list is stored as an empty JSON array. Failures are logged and reported, not thrown.
     */
    public static void saveDrawerTabs(final List list) {
        try {
            String json;
            if (list != null) {
                json = createJsonMapper().serialize(list);
            }
            else {
                json = createJsonMapper().serialize(new ArrayList());
            }
            Prefs.getInstance().sharedPreferences.edit().putString("drawer_tabs", json).commit();
        }
        catch (Exception e) {
            Log.e(TAG, "Error saving drawer tabs", e);
            ErrorReporter.getInstance().report(e);
        }
    }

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

    public static float clampFloat(final float value, final float min, final float max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Elements are joined by toString without quoting. "_id" with {1, 2} gives "_id IN (1, 2)",
     * and an empty collection gives "_id IN ()".
     */
    public static String buildInClause(final String column, final AbstractCollection collection) {
        return new StringBuilder(column).append(" IN (").append(TextUtils.join(", ", collection)).append(")").toString();
    }

    /**
     * Uses Character.isWhitespace. An all-whitespace input gives "", and null gives null.
     */
    public static String trimWhitespace(final CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        final int length = charSequence.length();
        int start;
        for (start = 0; start < length && Character.isWhitespace(charSequence.charAt(start)); ++start) {}
        int end;
        for (end = length; end > start && Character.isWhitespace(charSequence.charAt(end - 1)); --end) {}
        return charSequence.subSequence(start, end).toString();
    }

    public static boolean isRtlLayout(final Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Both caches are filled once and kept as unmodifiable lists. Nothing here clears them, so
     * packages installed later are not seen until the fields are set back to null. A failed query
     * is logged and skipped, and the partial result is still cached.
     */
    public static List getLauncherActivities(final Context context) {
        if (LauncherUtilities.launcherActivitiesCache != null) {
            return LauncherUtilities.launcherActivitiesCache;
        }
        final ArrayList<ResolveInfo> activities = new ArrayList<ResolveInfo>();
        if (LauncherUtilities.iconPackPackagesCache == null) {
            final ArrayList<ResolveInfo> iconPackActivities = new ArrayList<ResolveInfo>();
            final PackageManager packageManager = context.getPackageManager();
            // Reads exactly the first seven entries of IconPackIntents.actions.
            for (int i = 0; i < 7; ++i) {
                final String action = IconPackIntents.actions[i];
                try {
                    iconPackActivities.addAll(packageManager.queryIntentActivities(new Intent(action), 0));
                }
                catch (final Exception ex) {
                    Log.e(TAG, "Failed to query icon pack intent " + action, ex);
                }
            }
            final ArrayList packages = new ArrayList();
            for (ResolveInfo resolveInfo : iconPackActivities) {
                // Several actions can resolve to the same package. Each package is kept once, in
                // first-seen order.
                if (resolveInfo.activityInfo != null && !packages.contains(resolveInfo.activityInfo.packageName)) {
                    packages.add(resolveInfo.activityInfo.packageName);
                }
            }
            LauncherUtilities.iconPackPackagesCache = Collections.unmodifiableList(packages);
        }
        final PackageManager packageManager = context.getPackageManager();
        for (Object entry : LauncherUtilities.iconPackPackagesCache) {
            final String packageName = (String)entry;
            final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
            try {
                activities.addAll(packageManager.queryIntentActivities(intent, 0));
            }
            catch (Exception e) {
                Log.e(TAG, "Failed to query launcher activities for " + packageName, e);
            }
        }
        return LauncherUtilities.launcherActivitiesCache = Collections.unmodifiableList(activities);
    }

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
     * True when the keyguard restricts input or the screen is not interactive.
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
        restartProcessWithReset();
    }

    /**
     * Only the direct cause is checked, and a DeadObjectException cause also returns true.
     */
    public static boolean isTransactionTooLarge(final Exception ex) {
        return ex.getCause() instanceof TransactionTooLargeException || ex.getCause() instanceof DeadObjectException;
    }

    /**
     * Maps a point from view's coordinates up to ancestor's and returns the product of scaleX over
     * every view visited, with ancestor itself left out. A view at scaleX 0.5 inside a parent at
     * scaleX 2 returns 1.0. If ancestor is not on the chain, the walk runs until a null or
     * non-View parent.
     */
    public static float mapPointWithScale(final View view, final View ancestor, final int[] point, final boolean includeRootScroll) {
        LauncherUtilities.tempPoint[0] = point[0];
        LauncherUtilities.tempPoint[1] = point[1];
        float scale = 1.0f;
        View current = view;
        while (current != ancestor && current != null) {
            // The starting view's own scroll is subtracted only when includeRootScroll is true.
            // Every later view always has its scroll subtracted.
            if (current != view || includeRootScroll) {
                LauncherUtilities.tempPoint[0] -= current.getScrollX();
                LauncherUtilities.tempPoint[1] -= current.getScrollY();
            }
            current.getMatrix().mapPoints(LauncherUtilities.tempPoint);
            LauncherUtilities.tempPoint[0] += current.getLeft();
            LauncherUtilities.tempPoint[1] += current.getTop();
            scale *= current.getScaleX();
            try {
                current = (View) current.getParent();
            }
            catch (ClassCastException ex) {
                // Reached a parent that is not a view, such as the view root
                break;
            }
        }
        point[0] = Math.round(LauncherUtilities.tempPoint[0]);
        point[1] = Math.round(LauncherUtilities.tempPoint[1]);
        return scale;
    }

    /**
     * Never returns null: an empty pref, a parse failure or an empty result all give a new empty
     * list. Parse failures are logged and reported, not thrown.
     */
    public static List loadDrawerTabs() {
        String json = Prefs.getInstance().sharedPreferences.getString("drawer_tabs", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<DrawerFolderInfo>();
        }
        List<DrawerFolderInfo> list;
        try {
            list = (List<DrawerFolderInfo>) createJsonMapper().deserialize(json, new DrawerTabsTypeToken().getType());
        }
        catch (Exception e) {
            Log.e(TAG, "Error loading drawer tabs", e);
            ErrorReporter.getInstance().report(e);
            return new ArrayList<DrawerFolderInfo>();
        }
        // Loaded entries are repaired in place. Missing contents and mask info are created, and
        // null titles become "". A missing intent is rebuilt from the flattened component name,
        // and a name that fails to parse leaves the intent null.
        if (list != null && !list.isEmpty()) {
            list.removeIf(new DrawerFolderFilter((byte) 4));
            Collections.sort(list, new TabIdComparator((byte) 4));
            Iterator<DrawerFolderInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                DrawerFolderInfo drawerFolderInfo = iterator.next();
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
                    if (shortcutInfo.title == null) {
                        shortcutInfo.title = "";
                    }
                    if (shortcutInfo.intent != null || shortcutInfo.componentName == null) {
                        continue;
                    }
                    ComponentName component = ComponentName.unflattenFromString(shortcutInfo.componentName);
                    if (component == null) {
                        continue;
                    }
                    shortcutInfo.intent = AppInfo.makeLaunchIntent(component);
                }
            }
            return list;
        }
        return new ArrayList<DrawerFolderInfo>();
    }

    /**
     * 8 dp at density 2.0 gives 16 px.
     */
    public static int dpToPx(final float dp, final DisplayMetrics displayMetrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * The fraction passed to the interpolator is |value - fromStart| / |fromEnd - fromStart| and
     * is not clamped. With fromStart 100 and fromEnd 200, value 150 gives 0.5 and value 250 gives
     * 1.5. An empty input or output range returns toStart.
     */
    public static float interpolateWithCurve(final float value, final float fromStart, final float fromEnd, final float toStart, final float toEnd, final Interpolator interpolator) {
        if (fromStart == fromEnd || toStart == toEnd) {
            return toStart;
        }
        return MessageFormatter.lerp(toEnd, toStart, interpolator.getInterpolation(Math.abs(value - fromStart) / Math.abs(fromEnd - fromStart)), toStart);
    }

    public static void scaleRectAboutCenter(final Rect rect, final float scale) {
        if (scale != 1.0f) {
            final int centerX = rect.centerX();
            final int centerY = rect.centerY();
            rect.offset(-centerX, -centerY);
            if (scale != 1.0f) {
                // Adding 0.5 before the int cast rounds positive edges to nearest but moves
                // negative edges toward zero. Scaling (0,0,100,100) by 0.5 turns (-50,-50,50,50)
                // into (-24,-24,25,25), which gives (26,26,75,75).
                rect.left = (int)(rect.left * scale + 0.5f);
                rect.top = (int)(rect.top * scale + 0.5f);
                rect.right = (int)(rect.right * scale + 0.5f);
                rect.bottom = (int)(rect.bottom * scale + 0.5f);
            }
            rect.offset(centerX, centerY);
        }
    }

    public static int getHotseatPages() {
        return Prefs.getInstance().sharedPreferences.getInt("pref_hotseat_pages", 1);
    }

    public static JsonMapper createJsonMapper() {
        final JsonMapperBuilder builder = new JsonMapperBuilder();
        builder.registerTypeAdapter(DrawerFolderInfo.class, new DrawerFolderAdapter(0));
        builder.registerTypeAdapter(CharSequence.class, new CharSequenceAdapter());
        builder.registerTypeAdapter(CharSequence.class, (AdapterFactory) CharSequenceHelper::deserialize);
        return builder.build();
    }

    /**
     * Each hash check is confirmed with equals, so only "default" (1.0), "slow" (2.0) and "fast"
     * (0.5) are accepted. Any other stored value is removed from prefs and 1.0 is returned.
     */
    public static float getAnimationSpeed() {
        final SharedPreferences preferences = Prefs.getInstance().sharedPreferences;
        final String speed = preferences.getString("pref_animation_speed", "default");
        if (speed != null) {
            final int hashCode = speed.hashCode();
            if (hashCode != 3135580) {
                if (hashCode != 3533313) {
                    if (hashCode == 1544803905 && speed.equals("default")) {
                        return 1.0f;
                    }
                }
                else if (speed.equals("slow")) {
                    return 2.0f;
                }
            }
            else if (speed.equals("fast")) {
                return 0.5f;
            }
        }
        preferences.edit().remove("pref_animation_speed").commit();
        return 1.0f;
    }

    /**
     * Same loading and repair as loadDrawerTabs, except folders keep their stored order.
     */
    public static List loadDrawerFolders() {
        final String json = Prefs.getInstance().sharedPreferences.getString("drawer_folders", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<DrawerFolderInfo>();
        }
        List<DrawerFolderInfo> list;
        try {
            list = (List<DrawerFolderInfo>) createJsonMapper().deserialize(json, new DrawerFoldersTypeToken().getType());
        }
        catch (Exception e) {
            Log.e(TAG, "Error loading drawer folders", e);
            ErrorReporter.getInstance().report(e);
            return new ArrayList<DrawerFolderInfo>();
        }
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
            final Iterator<ShortcutInfo> iterator = folderInfo.contents.iterator();
            while (iterator.hasNext()) {
                final ShortcutInfo shortcutInfo = iterator.next();
                if (shortcutInfo == null) {
                    continue;
                }
                if (shortcutInfo.title == null) {
                    shortcutInfo.title = "";
                }
                if (shortcutInfo.intent != null || shortcutInfo.componentName == null) {
                    continue;
                }
                final ComponentName component = ComponentName.unflattenFromString(shortcutInfo.componentName);
                if (component == null) {
                    continue;
                }
                shortcutInfo.intent = AppInfo.makeLaunchIntent(component);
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
        String packageName;
        if (intent != null) {
            final ComponentName component = intent.getComponent();
            if (component == null) {
                packageName = null;
                final ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null) {
                    final ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        packageName = activityInfo.packageName;
                    }
                }
            }
            else {
                packageName = component.getPackageName();
            }
        }
        else {
            packageName = context.getPackageName();
        }
        try {
            return (packageManager.getApplicationInfo(packageName, 0).flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0x0;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /**
     * True only when the pref is on, no live wallpaper is set, and the drawer settings are either
     * absent or report blur as unsupported.
     */
    public static boolean shouldBlurDrawer(final Context context) {
        final boolean blurEnabled = Prefs.getInstance().sharedPreferences.getBoolean("pages_enable_drawer_blur", false);
        final boolean hasLiveWallpaper = WallpaperManager.getInstance(context).getWallpaperInfo() != null;
        if (blurEnabled && !hasLiveWallpaper) {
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

    /**
     * Uses the calling thread's Paint and leaves its text size changed. The height is ceil(bottom
     * - top).
     */
    public static int getTextHeight(final float textSize) {
        final Paint paint = LauncherUtilities.textPaintHolder.get();
        paint.setTextSize(textSize);
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int)Math.ceil(fontMetrics.bottom - fontMetrics.top);
    }

    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (final IOException ex) {}
        }
    }

    public static SharedPreferences getDevicePrefs(final Context context) {
        return context.getSharedPreferences("projekt.launcher.device.prefs", Context.MODE_PRIVATE);
    }

    static {
        Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");
        tempPoint = new float[2];
        transformMatrix = new Matrix();
        inverseMatrix = new Matrix();
        // The queue is unbounded, so the pool never starts threads past the core count, and extra
        // tasks wait in the queue. With 4 processors there are 5 core threads and a maximum of 9.
        backgroundExecutor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() + 1, Runtime.getRuntime().availableProcessors() * 2 + 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        helperInstance = new ScreenHelper();
        mainHandler = new Handler(Looper.getMainLooper());
        textPaintHolder = new TextPaintThreadLocal((byte) 0);
    }
}
