// Stand-in for AndroidX Navigation's NavController host (not served here): the context its entries get.
package hype;

import android.content.Context;

public final class NavigationHost {
    public final EntryContext entryContext;

    public NavigationHost(Context context) {
        this.entryContext = new EntryContext(context);
    }

    public EntryContext getEntryContext() {
        return entryContext;
    }
}
