package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.RectF;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherSettingsTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("projekt.launcher_preferences", 0);
        DeviceProfile.setInstance(null);
    }

    @Test
    public void constructorDropsDockHeightOnlyWhenToggleWasOff() {
        prefs.edit().putBoolean("dock_height_toggle", true).putInt("dock_height", 60).commit();
        new LauncherSettings(app);
        assertFalse(prefs.contains("dock_height_toggle"));
        assertEquals(60, prefs.getInt("dock_height", 0));
        prefs.edit().putBoolean("dock_height_toggle", false).commit();
        new LauncherSettings(app);
        assertFalse(prefs.contains("dock_height_toggle"));
        assertFalse(prefs.contains("dock_height"));
    }

    @Test
    public void gettersGiveDefaultsAndClearUnknownValues() {
        LauncherSettings settings = new LauncherSettings(app);
        assertEquals(2, settings.getLockScreenMode());
        prefs.edit().putString("pref_lock_screen_mode", "screen_lock_rooted").commit();
        assertEquals(3, settings.getLockScreenMode());
        prefs.edit().putString("pref_lock_screen_mode", "screen_lock_device_admin").commit();
        assertEquals(1, settings.getLockScreenMode());
        prefs.edit().putString("pref_lock_screen_mode", "pin").commit();
        assertEquals(1, settings.getLockScreenMode());
        assertFalse(prefs.contains("pref_lock_screen_mode"));

        assertEquals(1, settings.getStatusNavigationBarMode());
        String[] modes = {"hide_both", "sb_only", "nav_only"};
        for (int i = 0; i < modes.length; i++) {
            prefs.edit().putString("status_navigation_bars", modes[i]).commit();
            assertEquals(i + 2, settings.getStatusNavigationBarMode());
        }
        prefs.edit().putString("status_navigation_bars", "none").commit();
        assertEquals(1, settings.getStatusNavigationBarMode());
        assertFalse(prefs.contains("status_navigation_bars"));

        assertEquals(0, settings.getTextStyle());
        prefs.edit().putString("pref_text_style", "2").commit();
        assertEquals(2, settings.getTextStyle());
        prefs.edit().putString("pref_text_style", "bold").commit();
        assertThrows(NumberFormatException.class, settings::getTextStyle);
        assertEquals("", settings.getIconPackName());
        assertTrue(settings.isDrawerSearchBarShown());
        prefs.edit().putString("pref_icon_pack", "icons.a").putBoolean("pref_show_drawer_search_bar", false).commit();
        assertEquals("icons.a", settings.getIconPackName());
        assertFalse(settings.isDrawerSearchBarShown());

        boolean scrim = Resources.getSystem().getBoolean(Resources.getSystem().getIdentifier("config_navBarNeedsScrim", "bool", "android"));
        assertEquals(scrim, settings.isNavBarTintEnabled());
        assertNotNull(ResourceCache.systemResources);
        prefs.edit().putBoolean("pages_enable_drawer_navbar_tint", !scrim).commit();
        assertEquals(!scrim, settings.isNavBarTintEnabled());
    }

    @Test
    public void iconScalesAreClampedToResourceRange() {
        LauncherSettings settings = new LauncherSettings(app);
        assertEquals(1f, settings.getCustomIconScale(), 1e-6f);
        prefs.edit().putInt("pref_custom_icon_size", 120).putInt("pref_custom_workspace_icon_size", 400)
                .putInt("pref_custom_dock_icon_size", 10).commit();
        assertEquals(1.2f, settings.getCustomIconScale(), 1e-6f);
        assertEquals(app.getResources().getInteger(R.integer.iconography_size_max) / 100f, settings.getWorkspaceIconScale(), 1e-6f);
        assertEquals(app.getResources().getInteger(R.integer.iconography_size_min) / 100f, settings.getDockIconScale(), 1e-6f);
    }

    @Test
    public void iconShapesAreCheckedAndParsed() {
        LauncherSettings settings = new LauncherSettings(app);
        String round = settings.getRoundIconShape();
        int mask = app.getResources().getIdentifier("config_icon_mask", "string", "android");
        assertEquals(ResourceCache.normalizePath(app.getString(mask)), round);
        assertNotNull(ShapePathParser.parse(round));
        assertEquals(round, settings.getOverrideIconShape());
        String square = app.getResources().getStringArray(R.array.icon_shape_override_paths_values)[1];
        prefs.edit().putString("pref_override_icon_shape", square).commit();
        assertEquals(square, settings.getOverrideIconShape());
        prefs.edit().putString("pref_override_icon_shape", "M0,0 L1,1").commit();
        assertEquals(round, settings.getOverrideIconShape());
        assertFalse(prefs.contains("pref_override_icon_shape"));

        assertEquals("M1,2 3.14 2.5e-3 7.25", ResourceCache.normalizePath(" M1,2\n3.\n14 2.5\n e-3 7\n.25 "));
        RectF bounds = new RectF();
        Path circle = ShapePathParser.parse(app.getString(R.string.round_icon_shape_path));
        circle.computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 100, 100).toString(), roundRect(bounds));
        ShapePathParser.parse("m10,10 h20 v20 H10 z c1,1 2,2 3,3 s4,4 5,5 q1,1 2,2 t3,3 a5,5 30 0 1 10,0").computeBounds(bounds, false);
        assertEquals(10f, bounds.left, 1e-3f);
        assertNull(ShapePathParser.parse("  "));
        for (String bad : new String[] {"L1,1", "M1", "M1,1 X2,2", "M1,1 A1,1 0 2 0 3,3", "M1,1 Z 4"}) {
            assertThrows(bad, IllegalArgumentException.class, () -> ShapePathParser.parse(bad));
        }
    }

    private static String roundRect(RectF r) {
        return new RectF(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom)).toString();
    }

    @Test
    public void drawerColumnsComeFromTheProfileGridOnce() {
        LauncherSettings settings = new LauncherSettings(app);
        ErrorReporter.getInstance().last = null;
        assertEquals(0, settings.getDrawerColumns());
        assertEquals("Required value was null.", ErrorReporter.getInstance().last.getMessage());
        DeviceProfile.setInstance(new DeviceProfile(new ProfileConfig(new DrawerSettings(false)), new GridProfile(5)));
        assertEquals(5, settings.getDrawerColumns());
        DeviceProfile.setInstance(new DeviceProfile(new ProfileConfig(new DrawerSettings(false)), new GridProfile(6)));
        assertEquals(5, settings.getDrawerColumns());
    }

    @Test
    public void temperatureUnitDefaultsByNetworkCountry() {
        LauncherSettings settings = new LauncherSettings(app);
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
        assertEquals(2, settings.getTemperatureUnit());
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("us");
        assertEquals(3, settings.getTemperatureUnit());
        prefs.edit().putString("pref_temperature_unit", "use_kelvin").commit();
        assertEquals(1, settings.getTemperatureUnit());
        prefs.edit().putString("pref_temperature_unit", "use_rankine").commit();
        assertEquals(2, settings.getTemperatureUnit());
        assertFalse(prefs.contains("pref_temperature_unit"));
    }

    @Test
    public void listenersHearChangesUntilUnregistered() {
        LauncherSettings settings = new LauncherSettings(app);
        List<String> keys = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> keys.add(key);
        settings.registerPrefListener(listener);
        prefs.edit().putString("pref_icon_pack", "a").commit();
        settings.unregisterPrefListener(listener);
        prefs.edit().putString("pref_icon_pack", "b").commit();
        assertEquals(List.of("pref_icon_pack"), keys);
    }
}
