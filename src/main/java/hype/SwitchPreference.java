/*
 * A settings entry holding what an on/off row needs; the constructor copies its arguments, except
 * that the defaults mask can force enabled on.
 */
package hype;

/** An on/off setting. */
public final class SwitchPreference implements Setting {
    public final Pref pref;
    public final String title;
    public final String summary;
    public final boolean advanced;
    public final boolean enabled;
    public final boolean hidden;
    public final Painter icon;

    public SwitchPreference(Pref pref, String title, String summary, boolean advanced, boolean enabled, boolean hidden, Painter icon, int defaults) {
        this.pref = pref;
        this.title = title;
        this.summary = summary;
        this.advanced = advanced;
        // Example: defaults 32 with enabled false stores true, while defaults 0 keeps the value
        // passed in.
        this.enabled = (defaults & 32) != 0 || enabled; // mask 32: enabled takes its default, true
        this.hidden = hidden;
        this.icon = icon;
    }
}
