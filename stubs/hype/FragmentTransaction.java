// Stand-in for AndroidX BackStackRecord (not served): a fragment transaction of add operations.
package hype;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTransaction {
    public final FragmentManager manager;
    public final List<BaseFragment> added = new ArrayList<>();
    /** Reordering allowed. */
    public boolean reorderingAllowed;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds the fragment under the tag; container 0 means no container view. */
    public void add(int containerViewId, BaseFragment fragment, String tag) {
        fragment.tag = tag;
        added.add(fragment);
    }

    /** Commits: the adds run later on the main looper, each fragment then starts. Returns -1 (no back stack). */
    public int commitInternal(boolean allowStateLoss) {
        manager.handler.post(() -> {
            for (BaseFragment fragment : added) {
                fragment.fragmentManager = manager;
                manager.fragments.add(fragment);
                fragment.onStart();
            }
        });
        return -1;
    }
}
