package hype;

import java.util.Comparator;

/** Tag 27 orders icon pack choices by their pack name. */
public final class EntryComparator implements Comparator<Choice> {
    public EntryComparator(byte tag) {
    }

    @Override
    public int compare(Choice first, Choice second) {
        return ((IconPackValue) first.second).name.compareTo(((IconPackValue) second.second).name);
    }
}
