/*
 * A plain holder read by settings screens; the constructor stores its arguments in final fields,
 * with range giving the slider's bounds and step.
 */
package hype;

/** A numeric setting picked on a slider within its range. */
public final class SliderSetting implements Setting {
    /**
     * The preference this slider is bound to.
     */
    public final Pref pref;
    public final String title;
    public final boolean advanced;
    public final boolean enabled;
    public final SizeRange range;

    public SliderSetting(Pref pref, String title, boolean advanced, boolean enabled, SizeRange range, int defaults) {
        this.pref = pref;
        this.title = title;
        this.advanced = advanced;
        this.enabled = enabled;
        this.range = range;
    }
}
