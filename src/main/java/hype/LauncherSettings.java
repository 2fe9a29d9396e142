package hype;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import java.util.Locale;

import projekt.launcher.R;

/**
 * Preference access for the launcher. Getters that read an enum-like string clear the stored key
 * when the value is not recognised.
 */
public final class LauncherSettings {
    public static final RegexPattern newlinePattern = new RegexPattern("[\\r\\n]+");
    /**
     * Matches a decimal number broken by a line break, e.g. "3.\n14", capturing "3." and "14".
     */
    public static final RegexPattern numberDotSplitPattern = new RegexPattern("(\\d+\\.\\d*)\\s*[\\r\\n]+\\s*(\\d+)");
    /**
     * Matches a mantissa and exponent split by a line break, e.g. "2.5\n e-3", capturing "2.5" and
     * "e-3".
     */
    public static final RegexPattern numberExponentPattern = new RegexPattern("(\\d+(?:\\.\\d*)?)\\s*[\\r\\n]+\\s*([eE][+-]?\\d+)");
    /**
     * Matches digits split from a leading-dot fraction, e.g. "7\n.25", capturing "7" and ".25".
     */
    public static final RegexPattern numberLeadingDotPattern = new RegexPattern("(\\d+)\\s*[\\r\\n]+\\s*(\\.\\d+)");
    public final Context context;
    public final SharedPreferences prefs;
    public String cachedRoundIconShape;

    public LauncherSettings(final Context context) {
        super();
        this.context = context;
        String s = "projekt.launcher_preferences";
        // Mode 0 is MODE_PRIVATE. Every getter and listener below works on this one file.
        prefs = context.getSharedPreferences(s, 0);
        // Migrate the old dock height toggle: drop the stored height if the toggle was off
        boolean z = this.prefs.contains("dock_height_toggle");
        if(z) {
            SharedPreferences.Editor editor = this.prefs.edit();
            z = this.prefs.getBoolean("dock_height_toggle", false);
            if(!z) {
                String s1 = "dock_height";
                editor.remove(s1);
            }

            // The toggle key is removed in both branches, so the migration runs at most once.
            String s2 = "dock_height_toggle";
            editor.remove(s2);
            // commit writes synchronously, so the getters below already see the migrated values.
            editor.commit();
        }
    }


    /**
     * Returns 1 for device admin, 2 for accessibility and 3 for rooted.
     */
    public final int getLockScreenMode() {
        SharedPreferences prefs = this.prefs;
        String defaultMode = "screen_lock_accessibility";
        String string = prefs.getString("pref_lock_screen_mode", defaultMode);
        if(string != null) {
            int stringHash = string.hashCode();
            // Each branch checks the hash and then confirms with equals, so a colliding string
            // cannot pick a mode.
            if(stringHash != -1045832894) {
                if(stringHash != -702122585) {
                    if(stringHash == 992831469 && string.equals("screen_lock_accessibility")) {
                        return 2;
                    }
                }
                else {
                    String s = "screen_lock_device_admin";
                    if(string.equals(s)) {
                        return 1;
                    }
                }
            }
            else {
                String s1 = "screen_lock_rooted";
                if(string.equals(s1)) {
                    return 3;
                }
            }
        }

        // Unknown value: reset it and fall back to device admin mode
        final SharedPreferences.Editor editor = prefs.edit();
        editor.remove("pref_lock_screen_mode");
        editor.commit();
        return 1;
    }

    /**
     * The stored preference wins. Only its default comes from the system's
     * config_navBarNeedsScrim, and only when the flag holds and that resource exists.
     */
    public final boolean isNavBarTintEnabled() {
        boolean navBarNeedsScrim = true;
        SharedPreferences prefs = this.prefs;
        Context context = this.context;
        if(com.android.launcher3.LauncherUtilities.isAndroid10Plus) {
            Resources resources = Resources.getSystem();
            String resourcePattern = "config_navBarNeedsScrim";
            String resourcePackage = "bool";
            String localeNavBarNeedsScrim = "android";
            int id = resources.getIdentifier(resourcePattern, resourcePackage, localeNavBarNeedsScrim);
            if(id != 0) {
                try {
                    // The "android" package resources are looked up once and kept in
                    // ResourceCache.systemResources for later calls.
                    Resources resources2 = ResourceCache.systemResources;
                    if(resources2 == null) {
                        try {
                            String s;
                            int i;
                            s = "android";
                            i = 0;
                            Context context3 = context.createPackageContext(s, i);
                            resources2 = context3.getResources();
                        }
                        catch(final Exception unused) {
                            // If the package context cannot be created, the plain system resources
                            // are used instead.
                            resources2 = Resources.getSystem();
                        }

                        ResourceCache.systemResources = resources2;
                    }

                    navBarNeedsScrim = resources2.getBoolean(id);
                }
                catch(final Exception unused) {
                    navBarNeedsScrim = true;
                }
            }
            else{
                navBarNeedsScrim = true;
            }
        }
        else {
            navBarNeedsScrim = true;
        }
        String resourcePattern = "pages_enable_drawer_navbar_tint";
        boolean b = prefs.getBoolean(resourcePattern, navBarNeedsScrim);
        return b;
    }

    public final int getTextStyle() {
        SharedPreferences prefs = this.prefs;
        String s = "pref_text_style";
        String s1 = "0";
        String s2 = prefs.getString(s, s1);
        // The stored value must be a decimal integer string. Nothing here catches the
        // NumberFormatException from parseInt.
        int i = Integer.parseInt(s2);
        return i;
    }



    public final String getIconPackName() {
        SharedPreferences prefs = this.prefs;
        String s = "pref_icon_pack";
        String s1 = "";
        String iconPack = prefs.getString(s, s1);
        return iconPack;
    }

    /**
     * The stored percentage is clamped to the resource min and max, then divided by 100. For
     * example, 120 with a max of 110 gives 1.1f.
     */
    public final float getCustomIconScale() {
        SharedPreferences prefs = this.prefs;
        String s = "pref_custom_icon_size";
        int int0 = prefs.getInt(s, 100);
        int i2 = getIconSizeMin();
        int i1 = getIconSizeMax();
        int i3 = MathUtils.clamp(int0, i2, i1);
        return i3 / 100.0F;
    }

    /**
     * Defaults to the round shape. A value missing from the values array clears the key and
     * returns the round shape.
     */
    public final String getOverrideIconShape() {
        String roundIconShape = this.getRoundIconShape();
        SharedPreferences prefs = this.prefs;
        String s = "pref_override_icon_shape";
        String string = prefs.getString(s, roundIconShape);
        Context context = this.context;
        int id = R.array.icon_shape_override_paths_values;
        String[] stringArray = context.getResources().getStringArray(id);
        int i = ArrayUtils.indexOf(stringArray, string);
        if(i == -1) {
            SharedPreferences.Editor editor = this.prefs.edit();
            String s1 = "pref_override_icon_shape";
            editor.remove(s1);
            editor.commit();
            return this.getRoundIconShape();
        }

        return string;
    }

    public final int getDrawerColumns() {
        GridProfile gridProfile = null;
        DeviceProfile deviceProfile = DeviceProfile.getCurrent();
        if(deviceProfile != null) {
            gridProfile = deviceProfile.getGridProfile();
        }

        // The grid's column count is stored on the first call. After that the preference no longer
        // follows the grid profile.
        if(gridProfile != null) {
            int drawerColumns = gridProfile.drawerColumns;
            SharedPreferences prefs = this.prefs;
            String s = "pref_drawer_columns";
            boolean contains = prefs.contains(s);
            if(!contains) {
                SharedPreferences.Editor editor = this.prefs.edit();
                String s1 = "pref_drawer_columns";
                editor.putInt(s1, drawerColumns);
                editor.commit();
            }

            SharedPreferences prefs1 = this.prefs;
            String s3 = "pref_drawer_columns";
            int int0 = prefs1.getInt(s3, drawerColumns);
            return int0;
        }
        else{
            // Without a grid profile the result is 0, so callers must cope with zero columns.
            String s4 = "Required value was null.";
            ErrorReporter.reportError(s4);
            return 0;
        }
    }

    public final void unregisterPrefListener(final SharedPreferences.OnSharedPreferenceChangeListener prefsListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
    }

    public final int getIconSizeMin() {
        Context context = this.context;
        int integer = context.getResources().getInteger(R.integer.iconography_size_min);
        return integer;
    }

    /**
     * Same clamping and percentage-to-scale rule as getCustomIconScale.
     */
    public final float getWorkspaceIconScale() {
        SharedPreferences prefs = this.prefs;
        String s = "pref_custom_workspace_icon_size";
        int int0 = prefs.getInt(s, 100);
        int i2 = getIconSizeMin();
        int i1 = getIconSizeMax();
        int i3 = MathUtils.clamp(int0, i2, i1);
        return i3 / 100.0F;
    }

    public final boolean isDrawerSearchBarShown() {
        SharedPreferences prefs = this.prefs;
        String s = "pref_show_drawer_search_bar";
        boolean b = prefs.getBoolean(s, true);
        return b;
    }

    /**
     * SharedPreferences holds listeners weakly, so the caller must keep its own reference for the
     * listener to keep firing.
     */
    public final void registerPrefListener(final SharedPreferences.OnSharedPreferenceChangeListener prefsListener) {
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    public final int getIconSizeMax() {
        Context context = this.context;
        int integer = context.getResources().getInteger(R.integer.iconography_size_max);
        return integer;
    }

    public final int getTemperatureUnit() {
        String networkCountryIso = null;
        Object telephonyManager = this.context.getSystemService(TelephonyManager.class);
        if(telephonyManager != null) {
            String netNetworkCountryIso = ((TelephonyManager)telephonyManager).getNetworkCountryIso();
            // An empty network country falls back to the locale's country. A null country stays
            // null and leads to the Celsius default.
            if(netNetworkCountryIso != null && netNetworkCountryIso.length() == 0) {
                netNetworkCountryIso = Locale.getDefault().getCountry();
            }
            networkCountryIso = netNetworkCountryIso;
        }

        // Fahrenheit is the default only in the US
        String defaultTempUnit = StringUtils.equals(networkCountryIso, Locale.US.getCountry()) ? "use_fahrenheit" : "use_celsius";
        SharedPreferences prefs = this.prefs;
        String s3 = "pref_temperature_unit";
        String string = prefs.getString(s3, defaultTempUnit);

        // Returns 1 for Kelvin, 2 for Celsius and 3 for Fahrenheit. Any unrecognised value clears
        // the key and returns 2.
        int unit = 2;
        switch(string.hashCode()) {
            case -1712459199:
                if(string.equals("use_kelvin")) {
                    unit = 1;
                    break;
                }

                final SharedPreferences.Editor editor = prefs.edit();
                editor.remove("pref_temperature_unit");
                editor.commit();
                break;
            case -1594375154:
                if(string.equals("use_fahrenheit")) {
                    unit = 3;
                    break;
                }

            // A Fahrenheit hash without an equals match falls through to here and clears the key.
            default:
                final SharedPreferences.Editor editor1 = prefs.edit();
                editor1.remove("pref_temperature_unit");
                editor1.commit();
                break;
            case -56811514:
                if(string.equals("use_celsius")) {
                    break;
                }

                final SharedPreferences.Editor editor2 = prefs.edit();
                editor2.remove("pref_temperature_unit");
                editor2.commit();
                break;
        }
        return unit;
    }

    public final String getRoundIconShape() {
        // The shape is resolved once per instance. Later changes to the system mask are not picked
        // up.
        String cachedRoundIconShape = this.cachedRoundIconShape;
        if(cachedRoundIconShape != null) {
            return cachedRoundIconShape;
        }
        else{
            Context context = this.context;
            int id = R.string.round_icon_shape_path;

            String defaultPath = context.getString(id);
            final Resources resources = context.getResources();

            final int resourceId = resources.getIdentifier("config_icon_mask", "string", "android");

            // Prefer the system icon mask when it parses as a valid path
            if(resourceId != 0) {
                String result = ResourceCache.normalizePath(context.getString(resourceId));
                if(!StringChecks.isNullOrEmpty(result)) {
                    try {
                        final Object parsed = ShapePathParser.parse(result);
                        if(parsed != null) {
                            defaultPath = result;
                        }
                    }
                    catch(final RuntimeException ignored) {
                    }
                }
            }

            this.cachedRoundIconShape = defaultPath;
            return defaultPath;
        }
    }

    /**
     * Same clamping and percentage-to-scale rule as getCustomIconScale.
     */
    public final float getDockIconScale() {
        SharedPreferences prefs = this.prefs;
        String s = "pref_custom_dock_icon_size";
        int int0 = prefs.getInt(s, 100);
        int i2 = getIconSizeMin();
        int i1 = getIconSizeMax();
        int i3 = MathUtils.clamp(int0, i2, i1);
        return i3 / 100.0F;
    }

    /**
     * Returns 1 for show_both, 2 for hide_both, 3 for sb_only and 4 for nav_only. An unknown or
     * null value clears the key and returns 1.
     */
    public final int getStatusNavigationBarMode() {
        SharedPreferences prefs = this.prefs;
        String s = "status_navigation_bars";
        String s1 = "show_both";
        String string = prefs.getString(s, s1);
        int i = 4;
        int i1 = 3;
        int i2 = 2;
        int i3 = 1;
        if(string != null) {
            int stringHash = string.hashCode();
            switch(stringHash) {
                case 853151838:
                    if(string.equals("hide_both")) {
                        return i2;
                    }
                    break;
                case 1880515484:
                    if(string.equals("sb_only")) {
                        return i1;
                    }
                    break;
                case -1903857789:
                    if(string.equals("show_both")) {
                        return i3;
                    }
                    break;
                case 2093509960:
                    if(string.equals("nav_only")) {
                        return i;
                    }
                    break;
                default:
                    break;
            }

            final SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove("status_navigation_bars");
            editor.commit();
            return i3;
        }
        else{
            final SharedPreferences.Editor editor = prefs.edit();
            editor.remove("status_navigation_bars");
            editor.commit();
            return 1;
        }
    }
}
