// Stand-in for Compose UI's AndroidComposeView (not served here): the owner view's caches, dirty flags and saved state.
package hype;

import android.content.Context;
import android.view.View;

public class SaveableOwner extends View {
    public final DirtyTracker dirtyTracker = new DirtyTracker();
    public final RegistryOwner registryOwner = new RegistryOwner();
    public final Object defaultValue;
    public CacheHolder cache;
    public SaveableHandle saveable;

    public SaveableOwner(Context context, Object defaultValue) {
        super(context);
        this.defaultValue = defaultValue;
    }

    public CacheStore createCacheStore() {
        return new CacheStore();
    }

    public RegistryOwner getStateRegistryOwner() {
        return registryOwner;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
