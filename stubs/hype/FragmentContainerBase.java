// Stand-in for AndroidX FragmentContainer (not served): finds views for a fragment.
package hype;

import android.view.View;

public abstract class FragmentContainerBase {
    public abstract View findView(int viewId);

    public abstract boolean hasView();
}
