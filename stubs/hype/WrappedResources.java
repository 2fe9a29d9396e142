// Stand-in for AppCompat's wrapping Resources (not served): the same resources under AppCompat's wrapper.
package hype;

import android.content.res.Resources;

public class WrappedResources extends Resources {
    public WrappedResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
