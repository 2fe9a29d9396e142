/*
 * Exposes a list through AbstractList. get and size pass straight through, while add, set and
 * remove throw UnsupportedOperationException. kind is ignored.
 */
package hype;

import java.util.AbstractList;
import java.util.List;

/** A read-only view of a list. */
public final class ListWrapper extends AbstractList {
    public final List list;

    public ListWrapper(List list, byte kind) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
