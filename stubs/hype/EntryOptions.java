// Stand-in for a NavBackStackEntry's arguments (AndroidX Navigation, not served here).
package hype;

import android.os.Bundle;

public final class EntryOptions {
    public EntryOptions(Bundle arguments) {
    }
}
