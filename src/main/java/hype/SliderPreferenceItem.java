/*
 * A plain holder: the constructor copies its arguments into public final fields, which a
 * preference screen reads to draw one slider bound to pref.
 */
package hype;

/** A slider item of a preference screen. */
public final class SliderPreferenceItem implements ScreenEntry {
    public final Pref pref;
    public final String title;
    public final boolean enabled;
    public final boolean advanced;
    /**
     * The bounds and step the slider moves within.
     */
    public final SliderRange range;

    public SliderPreferenceItem(Pref pref, String title, boolean enabled, boolean advanced, SliderRange range, int defaults) {
        this.pref = pref;
        this.title = title;
        this.enabled = enabled;
        this.advanced = advanced;
        this.range = range;
    }
}
