/*
 * A group entry for an on/off row; the constructor copies its arguments, except that bit 16 of
 * defaults forces enabled on.
 */
package hype;

/** An on/off item of a preference screen. */
public final class SwitchPreferenceItem implements GroupEntry {
    public final Pref pref;
    public final String title;
    public final String summary;
    public final boolean enabled;
    public final boolean advanced;
    public final boolean hidden;
    public final Painter icon;

    public SwitchPreferenceItem(Pref pref, String title, String summary, boolean enabled, boolean advanced, boolean hidden, Painter icon, int defaults) {
        this.pref = pref;
        this.title = title;
        this.summary = summary;
        // Example: defaults 48 contains 16, so enabled is stored true; defaults 32 lacks it and
        // keeps the value passed in.
        this.enabled = (defaults & 16) != 0 || enabled; // mask 16: enabled takes its default, true
        this.advanced = advanced;
        this.hidden = hidden;
        this.icon = icon;
    }
}
