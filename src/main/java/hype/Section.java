package hype;

import java.util.List;

/** A settings section: its route id, the category titles it shows under and its entries. */
public final class Section {
    public final String id;
    public final List categories;
    public final List entries;

    public Section(String id, List categories, List entries) {
        this.id = id;
        this.categories = categories;
        this.entries = entries;
    }
}
