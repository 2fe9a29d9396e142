// Stand-in for AndroidX DialogFragment (not served): on start creates its dialog, sends cancels to onCancel and shows it.
package hype;

import android.app.Dialog;
import android.content.DialogInterface;

public abstract class DialogHostFragment extends BaseFragment implements DialogInterface.OnCancelListener {
    public boolean showsDialog = true;
    public boolean dismissed;
    public boolean shownByMe;
    public Dialog dialog;

    public abstract Dialog onCreateDialog();

    @Override
    public void onStart() {
        if (showsDialog) {
            dialog = onCreateDialog();
        }
        if (dialog != null) {
            dialog.setOnCancelListener(this);
            dialog.show();
        }
    }
}
