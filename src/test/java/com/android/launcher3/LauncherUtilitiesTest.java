package com.android.launcher3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.DeadObjectException;
import android.os.PowerManager;
import android.os.Process;
import android.os.TransactionTooLargeException;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import hype.DeviceProfile;
import hype.DrawerSettings;
import hype.ErrorReporter;
import hype.GridProfile;
import hype.IconPackIntents;
import hype.Prefs;
import hype.ProfileConfig;
import projekt.launcher.providers.DrawerFolderInfo;

@RunWith(RobolectricTestRunner.class)
public class LauncherUtilitiesTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = Prefs.getInstance().sharedPreferences;
        DeviceProfile.setInstance(null);
    }

    static DrawerFolderInfo folder(String title, int tabId, int folderTab) {
        DrawerFolderInfo info = new DrawerFolderInfo();
        info.setTitle(title);
        info.tabId = tabId;
        info.tabIdForFolder = folderTab;
        return info;
    }

    @Test
    public void drawerTabsAndFoldersRoundTripRepairedAsJson() {
        LauncherUtilities.saveDrawerTabs(Arrays.asList(folder("B", 102, -1), folder("A", 101, -1)));
        List<DrawerFolderInfo> tabs = LauncherUtilities.loadDrawerTabs();
        assertEquals(Arrays.asList(101, 102), Arrays.asList(tabs.get(0).tabId, tabs.get(1).tabId));
        assertEquals("A", tabs.get(0).title);
        assertTrue(tabs.get(0).contents.isEmpty());
        assertNotNull(tabs.get(0).maskInfo);

        ComponentName mail = new ComponentName("com.mail", "com.mail.Main");
        ShortcutInfo full = new ShortcutInfo();
        full.title = new SpannableString("Mail");
        full.intent = AppInfo.makeLaunchIntent(mail);
        full.componentName = mail.flattenToString();
        ShortcutInfo bare = new ShortcutInfo();
        bare.componentName = "com.maps/.Map";
        DrawerFolderInfo f = folder("Work", -1, 101);
        f.position = 3;
        f.contents = new ArrayList<>(Arrays.asList(full, bare));
        f.maskInfo = new hype.FolderMaskInfo(f);
        LauncherUtilities.saveDrawerFolders(Arrays.asList(f));
        DrawerFolderInfo back = (DrawerFolderInfo) LauncherUtilities.loadDrawerFolders().get(0);
        assertEquals("Work", back.title);
        assertEquals(101, back.tabIdForFolder);
        assertEquals(3, back.position);
        assertEquals("Mail", back.contents.get(0).title);
        assertEquals(mail, back.contents.get(0).intent.getComponent());
        assertEquals("", back.contents.get(1).title);
        assertEquals(new ComponentName("com.maps", "com.maps.Map"), back.contents.get(1).intent.getComponent());
        assertTrue(back.contents.get(1).intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(Arrays.asList("com.mail/com.mail.Main", "com.maps/.Map"), back.maskInfo.maskedComponents);

        prefs.edit().putString("drawer_folders", "[null,{\"title\":\"X\"}]").commit();
        DrawerFolderInfo repaired = (DrawerFolderInfo) LauncherUtilities.loadDrawerFolders().get(0);
        assertEquals(-1, repaired.tabIdForFolder);
        assertTrue(repaired.contents.isEmpty());
        assertNotNull(repaired.maskInfo);

        // Bad JSON gives an empty list and is reported.
        prefs.edit().putString("drawer_tabs", "[{\"title\":{\"a\":1}}]").putString("drawer_folders", "{oops").commit();
        ErrorReporter.getInstance().last = null;
        assertTrue(LauncherUtilities.loadDrawerTabs().isEmpty());
        assertNotNull(ErrorReporter.getInstance().last);
        ErrorReporter.getInstance().last = null;
        assertTrue(LauncherUtilities.loadDrawerFolders().isEmpty());
        assertNotNull(ErrorReporter.getInstance().last);
    }

    @Test
    public void resetInvalidFolderTabsSavesOnlyChanges() {
        LauncherUtilities.saveDrawerTabs(Arrays.asList(folder("A", 101, -1)));
        String stored = "[ {\"title\":\"F\",\"tabIdForFolder\":101} ]";
        prefs.edit().putString("drawer_folders", stored).commit();
        LauncherUtilities.resetInvalidFolderTabs();
        assertEquals(stored, prefs.getString("drawer_folders", null));
        LauncherUtilities.saveDrawerFolders(Arrays.asList(folder("F", -1, 101), folder("G", -1, 7)));
        LauncherUtilities.resetInvalidFolderTabs();
        List<DrawerFolderInfo> folders = LauncherUtilities.loadDrawerFolders();
        assertEquals(101, folders.get(0).tabIdForFolder);
        assertEquals(-1, folders.get(1).tabIdForFolder);
    }

    @Test
    public void animationSpeedAndHotseatPagesPrefs() {
        assertEquals(1f, LauncherUtilities.getAnimationSpeed(), 0f);
        prefs.edit().putString("pref_animation_speed", "slow").commit();
        assertEquals(2f, LauncherUtilities.getAnimationSpeed(), 0f);
        prefs.edit().putString("pref_animation_speed", "fast").commit();
        assertEquals(0.5f, LauncherUtilities.getAnimationSpeed(), 0f);
        prefs.edit().putString("pref_animation_speed", "warp").commit();
        assertEquals(1f, LauncherUtilities.getAnimationSpeed(), 0f);
        assertFalse(prefs.contains("pref_animation_speed"));
        assertEquals(1, LauncherUtilities.getHotseatPages());
        prefs.edit().putInt("pref_hotseat_pages", 3).commit();
        assertEquals(3, LauncherUtilities.getHotseatPages());
    }

    static ResolveInfo resolve(String pkg, boolean system) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.activityInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        return info;
    }

    static PackageInfo pkg(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        return info;
    }

    @Test
    public void intentsPackagesAndActivityQueries() {
        ComponentName cn = new ComponentName("sys.app", "sys.app.Main");
        assertTrue(LauncherUtilities.isSimpleLauncherIntent(AppInfo.makeLaunchIntent(cn).putExtras(new android.os.Bundle())));
        assertFalse(LauncherUtilities.isSimpleLauncherIntent(AppInfo.makeLaunchIntent(cn).putExtra("x", 1)));
        assertFalse(LauncherUtilities.isSimpleLauncherIntent(AppInfo.makeLaunchIntent(cn).setData(android.net.Uri.parse("a:b"))));
        assertFalse(LauncherUtilities.isSimpleLauncherIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)));

        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(pkg("sys.app", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP));
        pm.installPackage(pkg("user.app", 0));
        assertTrue(LauncherUtilities.isSystemApp(app, new Intent().setComponent(cn)));
        assertFalse(LauncherUtilities.isSystemApp(app, new Intent().setClassName("user.app", "user.app.Main")));
        assertFalse(LauncherUtilities.isSystemApp(app, new Intent().setClassName("gone.app", "gone.app.Main")));
        assertFalse(LauncherUtilities.isSystemApp(app, null));
        assertTrue(LauncherUtilities.isPackageInstalled(app.getPackageManager(), "user.app"));
        assertFalse(LauncherUtilities.isPackageInstalled(app.getPackageManager(), "gone.app"));

        pm.addResolveInfoForIntent(new Intent("projekt.substratum.THEME"), resolve("theme.a", false));
        assertEquals(1, LauncherUtilities.queryThemePacks(app).size());

        LauncherUtilities.iconPackPackagesCache = null;
        LauncherUtilities.launcherActivitiesCache = null;
        pm.addResolveInfoForIntent(new Intent(IconPackIntents.actions[0]), resolve("icons.a", false));
        pm.addResolveInfoForIntent(new Intent(IconPackIntents.actions[6]), resolve("icons.a", false));
        pm.addResolveInfoForIntent(new Intent(IconPackIntents.actions[3]), resolve("icons.b", false));
        for (String p : new String[] {"icons.a", "icons.b"}) {
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(p), resolve(p, false));
        }
        assertTrue(IconPackIntents.actions.length >= 7);
        List<ResolveInfo> packs = LauncherUtilities.getLauncherActivities(app);
        assertEquals(Arrays.asList("icons.a", "icons.b"), LauncherUtilities.iconPackPackagesCache);
        assertEquals(2, packs.size());
        assertSame(packs, LauncherUtilities.getLauncherActivities(app));

        for (String p : new String[] {"projekt.launcher", "other.app"}) {
            ActivityInfo activity = resolve(p, false).activityInfo;
            LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(android.content.Context.class, app),
                    ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(activity, null, Process.myUserHandle())));
            shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
        }
        List<LauncherActivityInfo> activities = LauncherUtilities.getActivityListExcludingSelf(app);
        assertEquals(1, activities.size());
        assertEquals("other.app", activities.get(0).getComponentName().getPackageName());
    }

    @Test
    public void findSystemAppResourcesTakesFirstSystemReceiver() {
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(pkg("sys.res", ApplicationInfo.FLAG_SYSTEM));
        assertNull(LauncherUtilities.findSystemAppResources(app.getPackageManager(), "custom.ACTION"));
        pm.addResolveInfoForIntent(new Intent("custom.ACTION"), resolve("user.res", false));
        pm.addResolveInfoForIntent(new Intent("custom.ACTION"), resolve("sys.res", true));
        android.util.Pair found = LauncherUtilities.findSystemAppResources(app.getPackageManager(), "custom.ACTION");
        assertEquals("sys.res", found.first);
        assertNotNull(found.second);
    }

    @Test
    public void geometryHelpers() {
        Rect rect = new Rect(0, 0, 100, 100);
        assertEquals(0.5f, LauncherUtilities.insetRectByScale(rect, 1f, 0.5f), 0f);
        assertEquals(new Rect(25, 0, 75, 100), rect);
        assertEquals(1f, LauncherUtilities.insetRectByScale(rect, 1.2f, 1f), 0f);
        assertEquals(new Rect(25, 0, 75, 100), rect);
        Rect scaled = new Rect(0, 0, 100, 100);
        LauncherUtilities.scaleRectAboutCenter(scaled, 0.5f);
        assertEquals(new Rect(26, 26, 75, 75), scaled);

        FrameLayout root = new FrameLayout(app);
        FrameLayout parent = new FrameLayout(app);
        View child = new View(app);
        root.addView(parent);
        parent.addView(child);
        root.layout(0, 0, 300, 300);
        parent.layout(0, 0, 200, 200);
        child.layout(10, 20, 60, 70);
        child.setPivotX(0);
        child.setScaleX(0.5f);
        parent.setPivotX(0);
        parent.setScaleX(2f);
        int[] point = {4, 0};
        assertEquals(1f, LauncherUtilities.mapPointWithScale(child, root, point, false), 0f);
        assertArrayEquals(new int[] {24, 20}, point);
        LauncherUtilities.mapPointFromAncestor(child, root, point);
        assertArrayEquals(new int[] {4, 0}, point);
        assertTrue(LauncherUtilities.isPointWithinView(child, -2f, 0f, 2f));
        assertFalse(LauncherUtilities.isPointWithinView(child, 52f, 0f, 2f));

        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2f;
        assertEquals(16, LauncherUtilities.dpToPx(8f, metrics));
        LinearInterpolator linear = new LinearInterpolator();
        assertEquals(5f, LauncherUtilities.interpolateWithCurve(150f, 100f, 200f, 0f, 10f, linear), 1e-4f);
        assertEquals(15f, LauncherUtilities.interpolateWithCurve(250f, 100f, 200f, 0f, 10f, linear), 1e-4f);
        assertEquals(7f, LauncherUtilities.interpolateWithCurve(150f, 100f, 100f, 7f, 10f, linear), 0f);
        Paint paint = new Paint();
        paint.setTextSize(30f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        assertEquals((int) Math.ceil(fm.bottom - fm.top), LauncherUtilities.getTextHeight(30f));
    }

    @Test
    public void textAndNumberHelpers() {
        assertEquals("a b", LauncherUtilities.trimWhitespace(" \ta b \n"));
        assertEquals("", LauncherUtilities.trimWhitespace("   "));
        assertNull(LauncherUtilities.trimWhitespace(null));
        assertEquals("_id IN (1, 2)", LauncherUtilities.buildInClause("_id", new ArrayList<>(Arrays.asList(1, 2))));
        assertEquals("_id IN ()", LauncherUtilities.buildInClause("_id", new ArrayList<>()));
        assertEquals(10, LauncherUtilities.clampInt(5, 10, 0));
        assertEquals(3, LauncherUtilities.clampInt(5, 0, 3));
        assertEquals(0.5f, LauncherUtilities.clampFloat(0.2f, 0.5f, 1f), 0f);
        assertEquals(-1, LauncherUtilities.compareLongs(1, 2));
        assertEquals(0, LauncherUtilities.compareLongs(2, 2));
        assertEquals(1, LauncherUtilities.compareLongs(3, 2));
    }

    @Test
    public void deviceStateHelpers() throws Exception {
        assertFalse(LauncherUtilities.isScreenLockedOrOff(app));
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        assertTrue(LauncherUtilities.isScreenLockedOrOff(app));
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(false);
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        assertTrue(LauncherUtilities.isScreenLockedOrOff(app));

        assertTrue(LauncherUtilities.isWallpaperSetAllowed(app));
        shadowOf(app.getSystemService(WallpaperManager.class)).setIsSetWallpaperAllowed(false);
        assertFalse(LauncherUtilities.isWallpaperSetAllowed(app));
        ShadowSystemProperties.override("sys.boot_completed", "0");
        assertFalse(LauncherUtilities.isBootCompleted());
        ShadowSystemProperties.override("sys.boot_completed", "");
        assertTrue(LauncherUtilities.isBootCompleted());

        assertFalse(LauncherUtilities.shouldBlurDrawer(app));
        prefs.edit().putBoolean("pages_enable_drawer_blur", true).commit();
        assertTrue(LauncherUtilities.shouldBlurDrawer(app));
        DeviceProfile.setInstance(new DeviceProfile(new ProfileConfig(new DrawerSettings(true)), new GridProfile(4)));
        assertFalse(LauncherUtilities.shouldBlurDrawer(app));
        DeviceProfile.setInstance(new DeviceProfile(new ProfileConfig(new DrawerSettings(false)), new GridProfile(4)));
        assertTrue(LauncherUtilities.shouldBlurDrawer(app));

        Configuration rtl = new Configuration(app.getResources().getConfiguration());
        rtl.setLayoutDirection(new Locale("ar"));
        assertTrue(LauncherUtilities.isRtlLayout(app.createConfigurationContext(rtl).getResources()));
        assertFalse(LauncherUtilities.isRtlLayout(app.getResources()));
        LauncherUtilities.getDevicePrefs(app).edit().putInt("k", 1).commit();
        assertEquals(1, app.getSharedPreferences("projekt.launcher.device.prefs", 0).getInt("k", 0));
        assertFalse(prefs.contains("k"));

        assertTrue(LauncherUtilities.isTransactionTooLarge(new Exception(new TransactionTooLargeException())));
        assertTrue(LauncherUtilities.isTransactionTooLarge(new Exception(new DeadObjectException())));
        assertFalse(LauncherUtilities.isTransactionTooLarge(new Exception(new RuntimeException())));
        boolean[] closed = {false};
        LauncherUtilities.closeQuietly(() -> {
            closed[0] = true;
            throw new java.io.IOException("close");
        });
        LauncherUtilities.closeQuietly(null);
        assertTrue(closed[0]);
        byte[] bytes = LauncherUtilities.bitmapToBytes(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertTrue(bytes.length > 0);
    }

    @Test
    public void restartSetsAlarmThenCommitsResetAndKills() {
        LauncherUtilities.restartLauncherViaAlarm(app);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type);
        Intent home = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(app.getPackageName(), home.getPackage());
        assertTrue(prefs.getBoolean("reset_after_restart", false));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
