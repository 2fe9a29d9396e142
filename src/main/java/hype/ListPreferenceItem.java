package hype;

import java.util.Map;

/** An item of a preference screen picked from a map of values to labels. */
public final class ListPreferenceItem implements ScreenEntry {
    public final Pref pref;
    public final String title;
    public final String summary;
    public final boolean enabled;
    public final boolean advanced;
    public final boolean hidden;
    public final Painter icon;
    public final Map options;

    public ListPreferenceItem(Pref pref, String title, String summary, boolean enabled, boolean advanced, boolean hidden, Painter icon, Map options, int defaults) {
        this.pref = pref;
        this.title = title;
        this.summary = summary;
        this.enabled = (defaults & 16) != 0 || enabled; // mask 16: enabled takes its default, true
        this.advanced = advanced;
        this.hidden = hidden;
        this.icon = icon;
        this.options = options;
    }
}
