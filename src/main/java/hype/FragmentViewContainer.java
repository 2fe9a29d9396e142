/*
 * Answers view lookups for a fragment in one of two modes. In dialog mode it searches the
 * fragment's dialog. In the other mode it reports no view and refuses lookups.
 */
package hype;

import android.app.Dialog;
import android.view.View;

public final class FragmentViewContainer extends FragmentContainerBase {
    // 0: views come from the fragment's dialog; otherwise the fragment has no view
    public final byte kind;
    public final BaseFragment fragment;

    /**
     * The second argument is ignored; this constructor always selects dialog mode (kind 0).
     */
    public FragmentViewContainer(DialogHostFragment fragment, FragmentViewContainer fragmentContainer) {
        super();
        this.kind = 0;
        this.fragment = fragment;
    }

    /**
     * Selects kind 1, which is for fragments that have no view.
     */
    public FragmentViewContainer(BaseFragment fragment) {
        super();
        this.kind = 1;
        this.fragment = fragment;
    }

    @Override
    public final View findView(int viewId) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = ((DialogHostFragment) this.fragment).dialog;
                // Returns null while no dialog exists, rather than failing.
                return dialog != null ? dialog.findViewById(viewId) : null;
            }
            default:
                // For any kind other than 0, hasView returns false, so checking it first avoids
                // this throw.
                throw new IllegalStateException("Fragment " + this.fragment + " does not have a view");
        }
    }

    @Override
    public final boolean hasView() {
        switch (this.kind) {
            case 0:
                // Reports a view only while the fragment shows its dialog; the dialog itself may
                // still be null, which findView handles.
                return ((DialogHostFragment) this.fragment).showsDialog;
            default:
                return false;
        }
    }
}
