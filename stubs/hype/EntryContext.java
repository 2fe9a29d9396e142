// Stand-in for the context a NavBackStackEntry is built with (AndroidX Navigation, not served here).
package hype;

import android.content.Context;

public final class EntryContext {
    public EntryContext(Context context) {
    }
}
