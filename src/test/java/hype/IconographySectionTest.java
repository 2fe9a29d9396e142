/*
 * Builds the iconography settings section through a composer that provides the test's icon
 * preferences, and checks which settings appear and which are enabled. The first test registers
 * two icon packs, loads device state, grants notification listener access and turns on shape
 * drawing with a static colour mode. It then reads the section after a second pass. The second
 * test turns shape drawing off without granting listener access. Group 4 holds the style settings
 * and group 5 the notification settings.
 */
package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconographySectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final IconPrefs prefs = new IconPrefs();

    /**
     * Each composer gets the test's IconPrefs through LocalIconPrefs, so preference values set in
     * a test reach the section.
     */
    private Composer composer() {
        Composer composer = new ComposerImpl(app, null);
        composer.provide(LocalIconPrefs.INSTANCE, prefs);
        return composer;
    }

    /**
     * Each call starts a new pass on the given composer, so state remembered in an earlier pass
     * can be reused.
     */
    private static Section pass(Composer composer) {
        composer.startPass();
        return IconographySection.buildSection(composer);
    }

    /**
     * The entry at the index must be a SettingsGroup, and its raw settings list is returned.
     */
    private static List group(Section section, int index) {
        return ((SettingsGroup) section.entries.get(index)).settings;
    }

    private static void addPack(Application app, String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.nonLocalizedLabel = label;
        // Registering a resolve entry for ACTION_ICON_PACK with a package and label makes the
        // package manager report it as an icon pack.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(IconPackState.ACTION_ICON_PACK), info);
    }

    @Test
    public void packStateAndKnownMode() {
        addPack(app, "com.zeta", "Zeta");
        addPack(app, "com.alpha", "Alpha");
        DeviceProfile.setInstance(new DeviceProfile(null, null));
        DeviceProfile.current().getState().ensureLoaded(true);
        // Listing this package's listener in enabled_notification_listeners makes the notification
        // button report On.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/hype.Listener");
        prefs.iconShapeDrawPref.set(true);
        prefs.iconShapeColorModePref.set("static");
        Composer composer = composer();
        Section first = pass(composer);
        // Idling the main looper between passes runs posted work, so the second pass sees its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        Section section = pass(composer);

        assertEquals("Iconography", section.categories.get(0));
        List style = group(section, 4);
        ListPreference packs = (ListPreference) style.get(0);
        // Options are ordered with the empty system-default key first, then by package, even
        // though com.zeta was added first.
        assertEquals(List.of("", "com.alpha", "com.zeta"), new ArrayList<>(packs.options.keySet()));
        assertEquals("System default", ((IconPackValue) packs.options.get("")).name);
        // The zeta pack's icon is the same object in both passes, so it is not loaded again.
        assertSame(((IconPackValue) ((ListPreference) group(first, 4).get(0)).options.get("com.zeta")).icon, ((IconPackValue) packs.options.get("com.zeta")).icon);
        // The icon shape setting offers three modes in this order.
        assertEquals(List.of("off", "all", "desktop_only"), new ArrayList<>(((ListPreference) style.get(2)).options.keySet()));
        // With shape drawing on and a static colour mode, entries 4 and 5 are enabled.
        assertTrue(((ListPreference) style.get(4)).enabled);
        assertTrue(((ColorPreference) style.get(5)).enabled);

        List notification = group(section, 5);
        // With listener access granted, the notification group has four entries, and its list and
        // slider are enabled.
        assertEquals(4, notification.size());
        assertEquals("On", ((ButtonPreference) notification.get(0)).summary);
        assertTrue(((ListPreference) notification.get(1)).enabled);
        assertTrue(((SliderSetting) notification.get(3)).enabled);
    }

    @Test
    public void unknownModeShowsOnlyTheIndicator() {
        // With shape drawing off, entries 4 and 5 are disabled while the first four stay enabled.
        prefs.iconShapeDrawPref.set(false);
        prefs.iconShapeColorModePref.set("static");
        Section section = pass(composer());
        List style = group(section, 4);
        assertTrue(((ListPreference) style.get(0)).enabled && ((ListPreference) style.get(1)).enabled
                && ((ListPreference) style.get(2)).enabled && ((SwitchPreference) style.get(3)).enabled);
        assertFalse(((ListPreference) style.get(4)).enabled);
        assertFalse(((ColorPreference) style.get(5)).enabled);
        List notification = group(section, 5);
        // Without listener access, only the indicator button remains, and it has no summary.
        assertEquals(1, notification.size());
        assertNull(((ButtonPreference) notification.get(0)).summary);
    }
}
