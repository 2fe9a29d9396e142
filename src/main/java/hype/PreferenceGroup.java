package hype;

import java.util.List;

/** A titled group of items on a preference screen; a composed screen is one too. */
public final class PreferenceGroup implements ScreenEntry {
    public final String title;
    public final List items;

    public PreferenceGroup(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
