// Stand-in for Kotlin's CollectionsKt.sortedWith: a sorted copy.
package hype;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class CollectionsKt {
    /**
     * Kotlin's sortedWith accepts any Iterable, but this stub takes only a Collection.
     */
    public static List sortedWith(Collection items, Comparator comparator) {
        List list = new ArrayList(items);
        list.sort(comparator);
        return list;
    }
}
