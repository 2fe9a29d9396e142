// Stand-in for AndroidX BackStackRecord (not served): a fragment transaction of add operations.
package hype;

import java.util.ArrayList;
import java.util.List;

public final class zfKovDDrwZIth3PEZCMaTYvRpIyI {
    public final UnqxvJXjkGbBMXdiN manager;
    public final List<BaseFragment> added = new ArrayList<>();
    /** Reordering allowed. */
    public boolean jyDK2k4bHE2EVZ8J6JTVEBxv0x2O;

    public zfKovDDrwZIth3PEZCMaTYvRpIyI(UnqxvJXjkGbBMXdiN manager) {
        this.manager = manager;
    }

    /** Adds the fragment under the tag; container 0 means no container view. */
    public void YZh7gfUPdAcXdUR(int containerViewId, BaseFragment fragment, String tag) {
        fragment.tag = tag;
        added.add(fragment);
    }

    /** Commits: the adds run later on the main looper, each fragment then starts. Returns -1 (no back stack). */
    public int xalB9g6i6gp7ZpK69CH57afEaBtr6(boolean allowStateLoss) {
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
