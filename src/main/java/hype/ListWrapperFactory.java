/*
 * Wraps its source, cast to a List, in a ListWrapper of kind 1, whatever kind the factory was
 * built with.
 */
package hype;

import java.util.List;

public final class ListWrapperFactory extends WrapperFactoryBase {
    @Override
    public final ListWrapper create() {
        return new ListWrapper((List) source, (byte) 1);
    }

    public ListWrapperFactory(Object source, byte kind) {
        super(source, kind);
    }
}
