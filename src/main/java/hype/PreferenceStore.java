/*
 * Each field binds one store key to the value get returns while it is unset.
 */
package hype;

/** The preferences of the test preference screen. */
public final class PreferenceStore {
    public final Pref booleanPref = new Pref("pref_test_boolean", false);
    public final StringPreference listPref = new StringPreference("pref_test_list", "zero");
    public final Pref sliderPref = new Pref("pref_test_slider", 1);
    /**
     * Opaque black as an ARGB int.
     */
    public final Pref colorPref = new Pref("pref_test_color", 0xFF000000);
}
