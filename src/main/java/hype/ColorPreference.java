/*
 * Stores a colour picker setting's preference, title and flags; the defaults bit mask can force
 * enabled to true.
 */
package hype;

/** A colour picker setting. */
public final class ColorPreference implements Setting {
    public final Pref pref;
    public final String title;
    public final boolean advanced;
    public final boolean enabled;
    public final boolean hidden;

    /**
     * Only bit 32 of defaults is read here.
     */
    public ColorPreference(Pref pref, String title, boolean advanced, boolean enabled, boolean hidden, int defaults) {
        this.pref = pref;
        this.title = title;
        this.advanced = advanced;
        this.enabled = (defaults & 32) != 0 || enabled; // mask 32: enabled takes its default, true
        this.hidden = hidden;
    }
}
