package hype;

/** A colour picker item of a preference screen. */
public final class ColorPreferenceItem implements ScreenEntry {
    public final Pref pref;
    public final String title;
    public final boolean enabled;
    public final boolean advanced;
    public final boolean hidden;

    public ColorPreferenceItem(Pref pref, String title, boolean enabled, boolean advanced, boolean hidden, int defaults) {
        this.pref = pref;
        this.title = title;
        this.enabled = (defaults & 16) != 0 || enabled; // mask 16: enabled takes its default, true
        this.advanced = advanced;
        this.hidden = hidden;
    }
}
