package hype;

/** An item of a preference screen that runs its action when clicked. */
public final class ActionPreferenceItem implements GroupEntry {
    public final String title;
    public final String summary;
    public final Painter icon;
    public final boolean enabled;
    public final boolean visible;
    public final PreferenceAction action;

    public ActionPreferenceItem(String title, String summary, Painter icon, boolean enabled, boolean visible, PreferenceAction action, int defaults) {
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.enabled = (defaults & 8) != 0 || enabled; // mask 8: enabled takes its default, true
        this.visible = (defaults & 16) != 0 || visible; // mask 16: visible takes its default, true
        this.action = action;
    }
}
