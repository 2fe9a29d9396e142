package hype;

import java.util.Map;

/** A setting picked from a map of values to labels; the summary's %s shows the current label. */
public final class ListPreference implements Setting {
    public final Pref pref;
    public final String title;
    public final String summary;
    public final boolean advanced;
    public final boolean enabled;
    public final boolean hidden;
    public final Painter icon;
    public final Map options;

    public ListPreference(Pref pref, String title, String summary, boolean advanced, boolean enabled, boolean hidden, Painter icon, Map options, int defaults) {
        this.pref = pref;
        this.title = title;
        this.summary = summary;
        this.advanced = advanced;
        this.enabled = (defaults & 32) != 0 || enabled; // mask 32: enabled takes its default, true
        this.hidden = hidden;
        this.icon = icon;
        this.options = options;
    }
}
