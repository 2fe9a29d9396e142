// Stand-in for AndroidX Fragment (not served): added through a fragment manager, whose context it uses.
package hype;

import android.content.Context;

public class BaseFragment {
    public FragmentManager fragmentManager;
    public String tag;

    /** Null until a committed transaction has added this fragment. */
    public final Context getContext() {
        return fragmentManager != null ? fragmentManager.context : null;
    }

    /** Runs once a committed transaction has added this fragment. */
    public void onStart() {
    }
}
