// Stand-in for AndroidX core WindowInsetsCompat (not served here): wraps platform insets with the app's extra data.
package hype;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsWrapper {
    public final InsetsImpl impl;

    public InsetsWrapper(InsetsImpl impl) {
        this.impl = impl;
    }

    /** A given view lends its root view as the root view data. */
    public static InsetsWrapper wrap(WindowInsets insets, View view) {
        InsetsWrapper wrapper = new InsetsWrapper(new InsetsImpl(insets));
        if (view != null) {
            wrapper.impl.setRootViewData(view.getRootView());
        }
        return wrapper;
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }
}
