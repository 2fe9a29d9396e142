/*
 * Exercises LauncherSettings against the shared Prefs store under Robolectric. It covers dock
 * height migration at construction, listener registration, mapping of stored strings to numeric
 * modes with fallbacks for unknown values, icon scale bounds, drawer columns taken from
 * DeviceProfile, and icon shape overrides checked through the path normalizer and ShapePathParser.
 * Raw keys are written after the settings object exists and then read through its getters, so each
 * getter reads prefs at call time rather than at construction.
 */
package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same store the settings object reads, so raw edits here are exactly what the getters see.
     */
    private final SharedPreferences prefs = Prefs.getInstance().sharedPreferences;

    @Test
    public void dockHeightMigrationAndListeners() {
        prefs.edit().putBoolean("dock_height_toggle", true).putInt("dock_height", 60).commit();
        // With the toggle on, construction keeps the stored height of 60.
        new LauncherSettings(app);
        assertEquals(60, prefs.getInt("dock_height", 0));
        prefs.edit().putBoolean("dock_height_toggle", false).commit();
        // With the toggle off, construction is expected to drop both dock keys, leaving the store
        // empty.
        LauncherSettings s = new LauncherSettings(app);
        assertTrue(prefs.getAll().isEmpty());
        List<String> keys = new ArrayList<>();
        // Records each changed key; only "a" should arrive because the listener is removed before
        // "b" is written.
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> keys.add(key);
        s.registerPrefListener(listener);
        prefs.edit().putInt("a", 1).commit();
        s.unregisterPrefListener(listener);
        prefs.edit().putInt("b", 1).commit();
        assertEquals(List.of("a"), keys);
    }

    @Test
    public void gettersWithDefaultsAndUnknownValues() {
        LauncherSettings s = new LauncherSettings(app);
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
        // Defaults on an empty store; a temperature unit of 2 is what is expected for network
        // country "de".
        assertEquals(List.of(2, 1, 0, "", true, 2, true), List.of(s.getLockScreenMode(), s.getStatusNavigationBarMode(),
                s.getTextStyle(), s.getIconPackName(), s.isDrawerSearchBarShown(), s.getTemperatureUnit(), s.isNavBarTintEnabled()));
        new IconPrefs().iconPackPref.set("com.zeta");
        // These known strings map to 3 and 4, "use_kelvin" maps to 1, and the tint flag reads back
        // false.
        prefs.edit().putString("pref_lock_screen_mode", "screen_lock_rooted").putString("status_navigation_bars", "nav_only")
                .putString("pref_temperature_unit", "use_kelvin").putBoolean("pages_enable_drawer_navbar_tint", false).commit();
        assertEquals(List.of(3, 4, 1, false, "com.zeta"), List.of(s.getLockScreenMode(), s.getStatusNavigationBarMode(), s.getTemperatureUnit(), s.isNavBarTintEnabled(), s.getIconPackName()));
        // Unknown strings fall back to 1, 1 and 2, and the following check shows the getters also
        // delete those entries, leaving the store empty.
        prefs.edit().clear().putString("pref_lock_screen_mode", "pin").putString("status_navigation_bars", "none")
                .putString("pref_temperature_unit", "use_rankine").commit();
        assertEquals(List.of(1, 1, 2), List.of(s.getLockScreenMode(), s.getStatusNavigationBarMode(), s.getTemperatureUnit()));
        assertTrue(prefs.getAll().isEmpty());
        // With no stored unit, the default follows the network country: "us" gives 3 where "de"
        // gave 2.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("us");
        assertEquals(3, s.getTemperatureUnit());

        // Sizes are percentages: 120 becomes a scale of 1.2, while 10 is below the resource
        // minimum and is raised to that minimum divided by 100.
        prefs.edit().putInt("pref_custom_icon_size", 120).putInt("pref_custom_dock_icon_size", 10).commit();
        assertEquals(1.2f, s.getCustomIconScale(), 1e-6f);
        assertEquals(app.getResources().getInteger(R.integer.iconography_size_min) / 100f, s.getDockIconScale(), 1e-6f);

        // A missing DeviceProfile yields 0 columns and reports "Required value was null." through
        // ErrorReporter instead of throwing.
        DeviceProfile.setInstance(null);
        assertEquals(0, s.getDrawerColumns());
        assertEquals("Required value was null.", ErrorReporter.getInstance().last.getMessage());
        DeviceProfile.setInstance(new DeviceProfile(null, new GridProfile(5)));
        assertEquals(5, s.getDrawerColumns());
        // A grid of 6 still reads as 5 columns.
        DeviceProfile.setInstance(new DeviceProfile(null, new GridProfile(6)));
        assertEquals(5, s.getDrawerColumns());
    }

    @Test
    public void iconShapes() {
        LauncherSettings s = new LauncherSettings(app);
        // The default shape is the platform config_icon_mask string after normalizePath.
        String round = ResourceCache.normalizePath(app.getString(app.getResources().getIdentifier("config_icon_mask", "string", "android")));
        assertEquals(round, s.getOverrideIconShape());
        String square = app.getResources().getStringArray(R.array.icon_shape_override_paths_values)[1];
        // A value taken from the override list is returned as stored.
        new IconPrefs().iconShapeOverridePref.set(square);
        assertEquals(square, s.getOverrideIconShape());
        // This stored path is not returned: the getter falls back to the default shape and deletes
        // the key.
        prefs.edit().putString("pref_override_icon_shape", "M0,0 L1,1").commit();
        assertEquals(round, s.getOverrideIconShape());
        assertFalse(prefs.contains("pref_override_icon_shape"));

        // Newlines become spaces between separate numbers but vanish inside a split number, so
        // "3.\n14" joins to 3.14, "2.5\n e-3" to 2.5e-3 and "7\n.25" to 7.25; outer spaces are
        // trimmed.
        assertEquals("M1,2 3.14 2.5e-3 7.25", ResourceCache.normalizePath(" M1,2\n3.\n14 2.5\n e-3 7\n.25 "));
        RectF bounds = new RectF();
        ShapePathParser.parse(app.getString(R.string.round_icon_shape_path)).computeBounds(bounds, true);
        assertEquals(100f, bounds.right - bounds.top, 0.01f);
        // Covers relative and absolute move, line, cubic, smooth, quadratic and arc commands; the
        // left bound stays at 10, the starting x.
        ShapePathParser.parse("m10,10 h20 v20 H10 z c1,1 2,2 3,3 s4,4 5,5 q1,1 2,2 t3,3 a5,5 30 0 1 10,0").computeBounds(bounds, false);
        assertEquals(10f, bounds.left, 1e-3f);
        // Blank input parses to null rather than throwing.
        assertNull(ShapePathParser.parse(" "));
        // Each should throw: a path that does not start with a move, an unknown command letter,
        // and an arc flag of 2 where only 0 or 1 is valid.
        for (String bad : new String[] {"L1,1", "M1,1 X2", "M1,1 A1,1 0 2 0 3,3"}) {
            assertThrows(bad, IllegalArgumentException.class, () -> ShapePathParser.parse(bad));
        }
    }
}
