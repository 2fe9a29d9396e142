/*
 * Robolectric tests for the static launcher utilities: drawer tabs and folders saved to and read
 * back from JSON preferences, repair of folders pointing at missing tabs, preference-backed
 * settings, package-manager queries and their caches, and small helpers for drawing, device state
 * and restarting. The tests share the Prefs singleton's store and write raw strings into it to
 * reach edge cases.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherUtilities.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.os.*;
import android.os.Process;
import android.text.SpannableString;
import android.view.animation.LinearInterpolator;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import hype.*;
import projekt.launcher.providers.DrawerFolderInfo;

@RunWith(RobolectricTestRunner.class)
public class LauncherUtilitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same store the utilities read, so raw strings written here are what the loaders parse.
     */
    private final SharedPreferences prefs = Prefs.getInstance().sharedPreferences;
    private final PackageManager pm = app.getPackageManager();

    /**
     * Builds a tab (tabId set, folderTab -1) or a folder (tabId -1, folderTab naming its tab).
     */
    static DrawerFolderInfo folder(String title, int tabId, int folderTab) {
        DrawerFolderInfo info = new DrawerFolderInfo();
        info.setTitle(title);
        info.tabId = tabId;
        info.tabIdForFolder = folderTab;
        return info;
    }

    @Test
    public void drawerListsRoundTripAsJson() {
        // Saved as B then A, read back with A first, so saving or loading reorders the tabs.
        saveDrawerTabs(List.of(folder("B", 102, -1), folder("A", 101, -1)));
        assertEquals("A", ((DrawerFolderInfo) loadDrawerTabs().get(0)).title);

        ShortcutInfo full = new ShortcutInfo();
        full.title = new SpannableString("Mail");
        full.intent = AppInfo.makeLaunchIntent(new ComponentName("m", "m.Main"));
        ShortcutInfo bare = new ShortcutInfo();
        // This shortcut has only a flattened component string, with no title or intent.
        bare.componentName = "g/.Map";
        DrawerFolderInfo f = folder("Work", -1, 101);
        f.position = 3;
        f.contents = Arrays.asList(full, bare);
        f.maskInfo = new FolderMaskInfo(f);
        saveDrawerFolders(List.of(f));
        DrawerFolderInfo back = (DrawerFolderInfo) loadDrawerFolders().get(0);
        // Of the two shortcuts, only the bare one's component string comes back in the mask's
        // list.
        assertEquals(List.of("Work", 101, 3, List.of("g/.Map")), List.of(back.title, back.tabIdForFolder, back.position, back.maskInfo.maskedComponents));
        ShortcutInfo b0 = back.contents.get(0), b1 = back.contents.get(1);
        // The bare entry loads with an empty title and an intent whose short class ".Map" expands
        // against package "g" to "g.Map".
        assertEquals(List.of("Mail", full.intent.toUri(0), "", "g.Map"), List.of(b0.title, b0.intent.toUri(0), b1.title, b1.intent.getComponent().getClassName()));

        // A JSON null element and an empty object load without error, and the first folder gets an
        // empty, non-null contents list.
        prefs.edit().putString("drawer_folders", "[null,{}]").commit();
        assertTrue(((DrawerFolderInfo) loadDrawerFolders().get(0)).contents.isEmpty());

        // Bad JSON gives an empty list and is reported.
        prefs.edit().putString("drawer_folders", "[{oops").commit();
        // Clearing the last report first proves that the report seen below comes from this load.
        ErrorReporter.getInstance().last = null;
        assertTrue(loadDrawerFolders().isEmpty());
        assertNotNull(ErrorReporter.getInstance().last);
    }

    @Test
    public void resetsInvalidFolderTabs() {
        saveDrawerTabs(List.of(folder("A", 101, -1)));
        String stored = "[ {\"tabIdForFolder\":101} ]";
        prefs.edit().putString("drawer_folders", stored).commit();
        // Tab 101 exists, so nothing changes and the stored text, spaces included, is left exactly
        // as written.
        resetInvalidFolderTabs();
        assertEquals(stored, prefs.getString("drawer_folders", null));
        // Folder G points at tab 7, which does not exist, so the reset sets it to -1.
        saveDrawerFolders(List.of(folder("F", -1, 101), folder("G", -1, 7)));
        resetInvalidFolderTabs();
        List<DrawerFolderInfo> folders = loadDrawerFolders();
        assertEquals(List.of(101, -1), List.of(folders.get(0).tabIdForFolder, folders.get(1).tabIdForFolder));

        assertEquals(1f, getAnimationSpeed(), 0f);
        prefs.edit().putString("pref_animation_speed", "slow").putInt("pref_hotseat_pages", 3).commit();
        // "slow" gives speed 2; with no value stored it was 1.
        assertEquals(2f, getAnimationSpeed(), 0f);
        assertEquals(3, getHotseatPages());
        prefs.edit().putString("pref_animation_speed", "warp").commit();
        // An unknown value falls back to 1, and the preference is removed.
        assertEquals(1f, getAnimationSpeed(), 0f);
        assertFalse(prefs.contains("pref_animation_speed"));
    }

    static ResolveInfo resolve(String pkg, int flags) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = pkg;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.activityInfo.applicationInfo.flags = flags;
        return info;
    }

    @Test
    public void packageQueries() {
        ComponentName cn = new ComponentName("sys", "sys.Main");
        // Extra bundle data does not stop a launch intent from counting as simple.
        assertTrue(isSimpleLauncherIntent(AppInfo.makeLaunchIntent(cn).putExtras(new Bundle())));

        PackageInfo sys = new PackageInfo();
        sys.packageName = "sys";
        sys.applicationInfo = resolve("sys", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP).activityInfo.applicationInfo;
        shadowOf(pm).installPackage(sys);
        assertTrue(isSystemApp(app, new Intent().setComponent(cn)));

        shadowOf(pm).addResolveInfoForIntent(new Intent("A"), resolve("user", 0));
        shadowOf(pm).addResolveInfoForIntent(new Intent("A"), resolve("sys", 1));
        // Of two resolvers for action A, the one with flags 1 is chosen, not the one registered
        // first.
        assertEquals("sys", findSystemAppResources(pm, "A").first);

        // Both caches are cleared so the queries below run fresh and refill them.
        iconPackPackagesCache = launcherActivitiesCache = null;
        String[] packs = {"icons.a", "icons.b", "icons.a"};
        for (int i = 0; i < 3; i++) {
            // Uses actions 0, 3 and 6, and registers icons.a twice.
            shadowOf(pm).addResolveInfoForIntent(new Intent(IconPackIntents.actions[i * 3]), resolve(packs[i], 0));
            shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packs[i]), resolve(packs[i], i));
        }
        assertEquals(3, getLauncherActivities(app).size());
        // The cache keeps each package once, in first-seen order.
        assertEquals(List.of("icons.a", "icons.b"), iconPackPackagesCache);

        for (String p : new String[] {"projekt.launcher", "other"}) {
            // LauncherActivityInfo is built by reflection around a hand-made internal record.
            LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class, ClassParameter.from(Context.class, app),
                    ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(resolve(p, 0).activityInfo, null, Process.myUserHandle())));
            shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
        }
        List<LauncherActivityInfo> activities = getActivityListExcludingSelf(app);
        assertEquals("other", activities.get(0).getComponentName().getPackageName());
        // The launcher's own package is left out, leaving only "other".
        assertEquals(1, activities.size());
    }

    @Test
    public void otherHelpers() {

        // Consistent with mapping 250 from 100..200 onto 0..10: the fraction 1.5 gives 15, so
        // inputs past the range are not clamped.
        assertEquals(15f, interpolateWithCurve(250f, 100f, 200f, 0f, 10f, new LinearInterpolator()), 1e-4f);
        int height = getTextHeight(30f);
        Paint.FontMetrics fm = textPaintHolder.get().getFontMetrics();
        // The shared paint is read after the call, so it must carry the size getTextHeight used;
        // the height is the ceiling of bottom minus top.
        assertEquals((int) Math.ceil(fm.bottom - fm.top), height);
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        assertTrue(isScreenLockedOrOff(app));
        shadowOf(app.getSystemService(WallpaperManager.class)).setIsSetWallpaperAllowed(false);
        assertFalse(isWallpaperSetAllowed(app));

        DeviceProfile.setInstance(null);
        // With no device profile and no preference, blur is off.
        assertFalse(shouldBlurDrawer(app));
        prefs.edit().putBoolean("pages_enable_drawer_blur", true).commit();
        assertTrue(shouldBlurDrawer(app));
        DeviceProfile.setInstance(new DeviceProfile(new ProfileConfig(new DrawerSettings(true)), null));
        // A profile built with DrawerSettings(true) turns the answer to false despite the
        // preference.
        assertFalse(shouldBlurDrawer(app));

    }

    @Test
    public void restartViaAlarm() {
        restartLauncherViaAlarm(app);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type);
        assertTrue(shadowOf(alarm.operation).getSavedIntent().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(prefs.getBoolean("reset_after_restart", false));
        // Besides scheduling the home intent and setting the reset flag, the helper kills its own
        // process, which the shadow records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
