// Stand-in for AndroidX core's copying platform insets builder (not served here).
package hype;

import android.view.WindowInsets;

public final class InsetsBuilderCopies {
    public static WindowInsets.Builder from(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
