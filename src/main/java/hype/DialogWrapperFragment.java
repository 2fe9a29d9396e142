/*
 * Wraps an existing Dialog in a dialog fragment so it can be shown through a fragment manager,
 * with cancel events sent to a separately held listener. wrapDialog strips the dialog's own cancel
 * and dismiss listeners and stores the dialog and listener on a new fragment. onCreateDialog later
 * returns that stored dialog, and onCancel passes cancel events to the stored listener. show flags
 * the fragment as shown and commits it in a transaction that allows reordering.
 */
package hype;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import java.util.Objects;

public class DialogWrapperFragment extends BaseDialogFragment {
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;

    public static DialogWrapperFragment wrapDialog(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        DialogWrapperFragment dialogWrapperFragment = new DialogWrapperFragment();
        Objects.requireNonNull(dialog, "Cannot display null dialog");
        // Both listeners are cleared so the dialog carries none of its own; the caller's cancel
        // listener is kept on the fragment and reached only through onCancel.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialogWrapperFragment.dialog = dialog;
        dialogWrapperFragment.cancelListener = onCancelListener;
        return dialogWrapperFragment;
    }

    @Override // hype.BaseDialogFragment
    public final Dialog onCreateDialog() {
        Dialog result;
        Dialog wrappedDialog = this.dialog;
        if (wrappedDialog != null) {
            result = wrappedDialog;
        } else {
            // Without a wrapped dialog, fall back to an empty alert dialog
            this.showsDialog = false;
            result = this.alertDialog;
            // The fallback dialog is built at most once and reused on later calls.
            if (result == null) {
                Context context = getContext();
                // Needs a context; if getContext returns null this throws instead of building the
                // fallback.
                Objects.requireNonNull(context);
                AlertDialog create = new AlertDialog.Builder(context).create();
                this.alertDialog = create;
                result = create;
            }
        }
        return result;
    }

    public final void show(FragmentManager fragmentManager, String tag) {
        this.dismissed = false;
        this.shownByMe = true;
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
        fragmentTransaction.reorderingAllowed = true;
        // The fragment is added under container id 0 with the caller's tag.
        fragmentTransaction.add(0, this, tag);
        fragmentTransaction.commitInternal(false);
    }

    @Override // hype.BaseDialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        // wrapDialog accepts a null listener, in which case cancelling does nothing here.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
