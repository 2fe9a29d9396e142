/*
 * Typed access to the launcher's private preference file, with defaults taken from resources,
 * system config and the device. String settings are checked against known values. An unknown value
 * is removed from the file and a fallback is returned, so later reads see the default. Icon scale
 * getters clamp a stored percentage between resource bounds and divide it by 100. The round icon
 * shape is computed once and kept in a field, and the constructor migrates the dock height
 * settings before any getter runs.
 */
package hype;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import java.util.Locale;

import projekt.launcher.R;

public final class LauncherSettings {
    /**
     * Matches each run of one or more carriage returns or line feeds.
     */
    public static final RegexPattern newlinePattern = new RegexPattern("[\\r\\n]+");
    /**
     * Captures a number ending in a decimal point or fraction, plus a digit run on the next line.
     * For example, "3." then a line break then "14" gives the groups "3." and "14".
     */
    public static final RegexPattern numberDotSplitPattern = new RegexPattern("(\\d+\\.\\d*)\\s*[\\r\\n]+\\s*(\\d+)");
    /**
     * Captures a number and an exponent split across lines. For example, "1.5" then a line break
     * then "e10" gives the groups "1.5" and "e10".
     */
    public static final RegexPattern numberExponentPattern = new RegexPattern("(\\d+(?:\\.\\d*)?)\\s*[\\r\\n]+\\s*([eE][+-]?\\d+)");
    /**
     * Captures an integer and a leading-dot fraction split across lines. For example, "12" then a
     * line break then ".5" gives the groups "12" and ".5".
     */
    public static final RegexPattern numberLeadingDotPattern = new RegexPattern("(\\d+)\\s*[\\r\\n]+\\s*(\\.\\d+)");
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Null until getRoundIconShape first runs; after that, that method returns this value without
     * recomputing it.
     */
    public String cachedRoundIconShape;

    public LauncherSettings(final Context context) {
        super();
        this.context = context;
        // Every getter and listener below works on this one file.
        prefs = context.getSharedPreferences("projekt.launcher_preferences", Context.MODE_PRIVATE);
        // Migrate the old dock height toggle: drop the stored height if the toggle was off
        if(this.prefs.contains("dock_height_toggle")) {
            SharedPreferences.Editor editor = this.prefs.edit();
            // A stored false toggle means the custom height was off, so the stale height is
            // dropped. A true toggle keeps the height.
            if(!this.prefs.getBoolean("dock_height_toggle", false)) {
                editor.remove("dock_height");
            }

            // The toggle key itself is removed in both cases, so the migration runs at most once
            // per stored toggle.
            editor.remove("dock_height_toggle");
            // commit writes synchronously, so the migrated values are on disk before the
            // constructor returns.
            editor.commit();
        }
    }


    /**
     * Maps the stored mode string to 1 for device admin, 2 for accessibility or 3 for rooted. A
     * missing key gives the accessibility default, which is 2.
     */
    public final int getLockScreenMode() {
        SharedPreferences prefs = this.prefs;
        String string = prefs.getString("pref_lock_screen_mode", "screen_lock_accessibility");
        if(string != null) {
            int stringHash = string.hashCode();
            // Each branch checks the hash and then confirms with equals, so a colliding string
            // cannot pick a string.
            if(stringHash != -1045832894) {
                if(stringHash != -702122585) {
                    if(stringHash == 992831469 && string.equals("screen_lock_accessibility")) {
                        return 2;
                    }
                }
                else {
                    if(string.equals("screen_lock_device_admin")) {
                        return 1;
                    }
                }
            }
            else {
                if(string.equals("screen_lock_rooted")) {
                    return 3;
                }
            }
        }

        // Unknown value: reset it and fall back to device admin string
        final SharedPreferences.Editor editor = prefs.edit();
        // Example: a stored "foo" is removed and this call returns 1. The next call then finds no
        // key and returns 2.
        editor.remove("pref_lock_screen_mode");
        editor.commit();
        return 1;
    }

    /**
     * The default comes from the system boolean config_navBarNeedsScrim when
     * LauncherUtilities.isAndroid10Plus is set and the resource exists. In every other case,
     * including an exception while reading it, the default is true. A stored value for the tint
     * key always wins over the default.
     */
    public final boolean isNavBarTintEnabled() {
        boolean navBarNeedsScrim = true;
        if(com.android.launcher3.LauncherUtilities.isAndroid10Plus) {
            int id = Resources.getSystem().getIdentifier("config_navBarNeedsScrim", "bool", "android");
            if(id != 0) {
                try {
                    // System resources are cached in the shared ResourceCache field. If the
                    // android package context cannot be created, Resources.getSystem is used and
                    // cached instead.
                    Resources systemResources = ResourceCache.systemResources;
                    if(systemResources == null) {
                        try {
                            systemResources = this.context.createPackageContext("android", 0).getResources();
                        }
                        catch(final Exception unused) {
                            systemResources = Resources.getSystem();
                        }

                        ResourceCache.systemResources = systemResources;
                    }

                    navBarNeedsScrim = systemResources.getBoolean(id);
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
        return this.prefs.getBoolean("pages_enable_drawer_navbar_tint", navBarNeedsScrim);
    }

    public final int getTextStyle() {
        // A stored string that is not a decimal integer makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(this.prefs.getString("pref_text_style", "0"));
    }



    public final String getIconPackName() {
        return this.prefs.getString("pref_icon_pack", "");
    }

    public final float getCustomIconScale() {
        // The stored percent is clamped to the resource bounds before dividing; for example, 150
        // with a max of 120 gives 1.2. An unset key uses 100.
        int percent = this.prefs.getInt("pref_custom_icon_size", 100);
        return MathUtils.clamp(percent, getIconSizeMin(), getIconSizeMax()) / 100.0F;
    }

    public final String getOverrideIconShape() {
        String roundIconShape = this.getRoundIconShape();
        // The round icon shape is the default, so an unset key returns it.
        String shape = this.prefs.getString("pref_override_icon_shape", roundIconShape);
        String[] shapeValues = this.context.getResources().getStringArray(R.array.icon_shape_override_paths_values);
        // A value missing from the icon_shape_override_paths_values array is removed, and the
        // round shape is returned instead.
        if(ArrayUtils.indexOf(shapeValues, shape) == -1) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove("pref_override_icon_shape");
            editor.commit();
            return this.getRoundIconShape();
        }

        return shape;
    }

    /**
     * The column count defaults to the current device profile's grid value. With no device profile
     * or grid profile, an error is reported and 0 is returned.
     */
    public final int getDrawerColumns() {
        GridProfile gridProfile = null;
        DeviceProfile deviceProfile = DeviceProfile.getCurrent();
        if(deviceProfile != null) {
            gridProfile = deviceProfile.getGridProfile();
        }

        if(gridProfile != null) {
            int drawerColumns = gridProfile.drawerColumns;
            // The grid default is written on first use, so later grid changes do not alter a count
            // that is already stored.
            if(!this.prefs.contains("pref_drawer_columns")) {
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putInt("pref_drawer_columns", drawerColumns);
                editor.commit();
            }

            return this.prefs.getInt("pref_drawer_columns", drawerColumns);
        }
        else{
            ErrorReporter.reportError("Required value was null.");
            return 0;
        }
    }

    /**
     * To remove a listener, pass the same listener object that was given to registerPrefListener.
     */
    public final void unregisterPrefListener(final SharedPreferences.OnSharedPreferenceChangeListener prefsListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
    }

    /**
     * The bounds are read from resources on every call.
     */
    public final int getIconSizeMin() {
        return this.context.getResources().getInteger(R.integer.iconography_size_min);
    }

    /**
     * Same clamp and divide as getCustomIconScale, applied to workspace icons.
     */
    public final float getWorkspaceIconScale() {
        int percent = this.prefs.getInt("pref_custom_workspace_icon_size", 100);
        return MathUtils.clamp(percent, getIconSizeMin(), getIconSizeMax()) / 100.0F;
    }

    public final boolean isDrawerSearchBarShown() {
        return this.prefs.getBoolean("pref_show_drawer_search_bar", true);
    }

    public final void registerPrefListener(final SharedPreferences.OnSharedPreferenceChangeListener prefsListener) {
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    public final int getIconSizeMax() {
        return this.context.getResources().getInteger(R.integer.iconography_size_max);
    }

    /**
     * Returns 1 for kelvin, 2 for celsius and 3 for fahrenheit. The default depends on the network
     * country, or on the locale country when the network reports an empty one.
     */
    public final int getTemperatureUnit() {
        String networkCountryIso = null;
        TelephonyManager telephonyManager = this.context.getSystemService(TelephonyManager.class);
        if(telephonyManager != null) {
            String netNetworkCountryIso = telephonyManager.getNetworkCountryIso();
            if(netNetworkCountryIso != null && netNetworkCountryIso.length() == 0) {
                netNetworkCountryIso = Locale.getDefault().getCountry();
            }
            networkCountryIso = netNetworkCountryIso;
        }

        // Fahrenheit is the default only in the US
        String defaultTempUnit = StringUtils.equals(networkCountryIso, Locale.US.getCountry()) ? "use_fahrenheit" : "use_celsius";
        SharedPreferences prefs = this.prefs;
        String string = prefs.getString("pref_temperature_unit", defaultTempUnit);

        // 2 stands for celsius and is also the result for any rejected value.
        int unit = 2;
        switch(string.hashCode()) {
            case -1712459199:
                if(string.equals("use_kelvin")) {
                    unit = 1;
                    break;
                }

                // The hash matched kelvin but the string differs, so the key is removed and 2 is
                // returned.
                final SharedPreferences.Editor editor = prefs.edit();
                editor.remove("pref_temperature_unit");
                editor.commit();
                break;
            case -1594375154:
                if(string.equals("use_fahrenheit")) {
                    unit = 3;
                    break;
                }

            // A string with the fahrenheit hash that is not "use_fahrenheit" falls through into
            // this branch and is removed. So is any string whose hash is unknown.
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

    /**
     * The result is cached in cachedRoundIconShape after the first call, so later resource changes
     * are not seen by this object.
     */
    public final String getRoundIconShape() {
        String cachedRoundIconShape = this.cachedRoundIconShape;
        if(cachedRoundIconShape != null) {
            return cachedRoundIconShape;
        }
        else{
            Context context = this.context;

            String defaultPath = context.getString(R.string.round_icon_shape_path);
            final Resources resources = context.getResources();

            final int resourceId = resources.getIdentifier("config_icon_mask", "string", "android");

            // Prefer the system icon mask when it parses as a valid path
            if(resourceId != 0) {
                // The system mask is passed through normalizePath. It replaces the bundled default
                // only if it is non-empty and ShapePathParser.parse returns non-null without
                // throwing.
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
     * Same clamp and divide, applied to dock icons.
     */
    public final float getDockIconScale() {
        int percent = this.prefs.getInt("pref_custom_dock_icon_size", 100);
        return MathUtils.clamp(percent, getIconSizeMin(), getIconSizeMax()) / 100.0F;
    }

    /**
     * Maps the bars mode to 1 for show_both, 2 for hide_both, 3 for sb_only or 4 for nav_only. An
     * unknown or null value is removed and 1 is returned, which matches the show_both default.
     */
    public final int getStatusNavigationBarMode() {
        SharedPreferences prefs = this.prefs;
        String string = prefs.getString("status_navigation_bars", "show_both");
        if(string != null) {
            switch(string.hashCode()) {
                case 853151838:
                    if(string.equals("hide_both")) {
                        return 2;
                    }
                    break;
                case 1880515484:
                    if(string.equals("sb_only")) {
                        return 3;
                    }
                    break;
                case -1903857789:
                    if(string.equals("show_both")) {
                        return 1;
                    }
                    break;
                case 2093509960:
                    if(string.equals("nav_only")) {
                        return 4;
                    }
                    break;
                default:
                    break;
            }

            final SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove("status_navigation_bars");
            editor.commit();
            return 1;
        }
        else{
            final SharedPreferences.Editor editor = prefs.edit();
            editor.remove("status_navigation_bars");
            editor.commit();
            return 1;
        }
    }
}
