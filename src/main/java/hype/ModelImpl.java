/*
 * Groups a model's details, three item lists, a nullable Boolean flag, metadata and a count. The
 * constructor stores each argument as given, so the lists remain the caller's own objects.
 */
package hype;

import java.util.List;

public final class ModelImpl {
    public final Object details;
    public final List items;
    public final List extraItems;
    public final Boolean flag;
    public final ModelMetadata metadata;
    public final List otherItems;
    public final int count;

    public ModelImpl(Object details, List items, List extraItems, Boolean flag, ModelMetadata metadata, List otherItems, int count) {
        this.details = details;
        this.items = items;
        this.extraItems = extraItems;
        this.flag = flag;
        this.metadata = metadata;
        this.otherItems = otherItems;
        this.count = count;
    }
}
