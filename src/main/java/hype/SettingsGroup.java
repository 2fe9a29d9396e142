/*
 * A section entry pairing a title with the list of settings shown beneath it.
 */
package hype;

import java.util.List;

/** A titled group of settings. */
public final class SettingsGroup implements SectionEntry {
    public final String title;
    public final List settings;

    public SettingsGroup(String title, List settings) {
        this.title = title;
        this.settings = settings;
    }
}
