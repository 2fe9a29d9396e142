// Stand-in for AndroidX core WindowInsetsCompat.Impl (not served here): platform insets and the data beside them.
package hype;

import android.view.WindowInsets;

public final class InsetsImpl {
    public final WindowInsets insets;
    public InsetValues[] insetsArray;
    public InsetValues rootInsets;
    public Object rootViewData;
    public Object displayData;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public void setInsetsArray(InsetValues[] insetsArray) {
        this.insetsArray = insetsArray;
    }

    public void setRootInsets(InsetValues rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void setRootViewData(Object rootViewData) {
        this.rootViewData = rootViewData;
    }

    public void setDisplayData(Object displayData) {
        this.displayData = displayData;
    }
}
