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
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconographySectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final IconPrefs prefs = new IconPrefs();

    private Composer composer() {
        Composer composer = new ComposerImpl(app, null);
        composer.provide(LocalIconPrefs.INSTANCE, prefs);
        return composer;
    }

    private static Section pass(Composer composer) {
        composer.startPass();
        return IconographySection.buildSection(composer);
    }

    private static void addPack(Application app, String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(IconPackState.ACTION_ICON_PACK), info);
    }

    @Test
    public void packStateAndKnownMode() {
        addPack(app, "com.zeta", "Zeta");
        addPack(app, "com.alpha", "Alpha");
        DeviceProfile.current().getState().ensureLoaded(true);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/hype.Listener");
        prefs.iconShapeDrawPref.set(true);
        prefs.iconShapeColorModePref.set("static");
        Composer composer = composer();
        Section first = pass(composer);
        shadowOf(Looper.getMainLooper()).idle();
        Section section = pass(composer);

        assertEquals("iconography", section.id);
        assertEquals(Arrays.asList("Iconography"), section.categories);
        assertEquals("iconography_folder", ((NavItem) section.entries.get(3)).route);
        assertEquals("Folders", ((NavItem) section.entries.get(3)).title);
        List style = ((SettingsGroup) section.entries.get(4)).settings;
        ListPreference packs = (ListPreference) style.get(0);
        assertEquals(Arrays.asList("", "com.alpha", "com.zeta"), new ArrayList<>(packs.options.keySet()));
        assertEquals("System default", ((IconPackValue) packs.options.get("")).name);
        assertSame(((IconPackValue) ((ListPreference) ((SettingsGroup) first.entries.get(4)).settings.get(0)).options.get("com.zeta")).icon,
                ((IconPackValue) packs.options.get("com.zeta")).icon);
        assertEquals("Circle", ((IconPackValue) ((ListPreference) style.get(1)).options.values().iterator().next()).name);
        assertEquals(Arrays.asList("off", "all", "desktop_only"), new ArrayList<>(((ListPreference) style.get(2)).options.keySet()));
        assertTrue(((ListPreference) style.get(4)).enabled);
        assertTrue(((ColorPreference) style.get(5)).enabled);

        List notification = ((SettingsGroup) section.entries.get(5)).settings;
        assertEquals(4, notification.size());
        assertEquals("On", ((ButtonPreference) notification.get(0)).summary);
        assertTrue(((ListPreference) notification.get(1)).enabled);
        assertTrue(((SliderSetting) notification.get(3)).enabled);
        assertEquals(150, ((SliderSetting) notification.get(3)).range.max);
    }

    @Test
    public void unknownModeShowsOnlyTheIndicator() {
        prefs.iconShapeDrawPref.set(false);
        prefs.iconShapeColorModePref.set("static");
        Section section = pass(composer());
        List style = ((SettingsGroup) section.entries.get(4)).settings;
        assertFalse(((ListPreference) style.get(4)).enabled);
        assertFalse(((ColorPreference) style.get(5)).enabled);
        SettingsGroup notification = (SettingsGroup) section.entries.get(5);
        assertEquals("Notification style", notification.title);
        assertEquals(1, notification.settings.size());
        assertNull(((ButtonPreference) notification.settings.get(0)).summary);
    }
}
