package hype;

import java.util.Comparator;

/** Tag 27 orders icon pack choices by their pack name. */
public final class EntryComparator implements Comparator<Choice> {
    public final byte tag;

    public EntryComparator(byte tag) {
        this.tag = tag;
    }

    @Override
    public int compare(Choice first, Choice second) {
        return ((IconPackValue) first.second).name.compareTo(((IconPackValue) second.second).name);
    }
}
