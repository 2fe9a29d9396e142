// Stand-in for AndroidX core's empty platform insets builder (not served here).
package hype;

import android.view.WindowInsets;

public final class EmptyInsetsBuilders {
    public static WindowInsets.Builder create() {
        return new WindowInsets.Builder();
    }
}
