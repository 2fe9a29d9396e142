/*
 * Turns text or an app item into platform actions through the context given at construction:
 * copying to the clipboard, sending through the system share chooser, or opening the app's
 * settings details page.
 */
package projekt.launcher.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.android.launcher3.ItemInfoWithIcon;

/** The app info sheet: the actions its header offers. */
public class AppInfoBottomSheet {
    /** The stability flags of the sheet's composable body. */
    public static int stability;
    public final Context context;

    public AppInfoBottomSheet(Context context) {
        this.context = context;
    }

    public void copyText(String text) {
        // The clip's label and its content are both the text.
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public void shareText(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets this start from a context that is not an Activity, which the platform
        // otherwise rejects.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openAppDetails(ItemInfoWithIcon item) {
        // Builds a "package:" URI from the item's target component, which must be non-null.
        Uri uri = Uri.fromParts("package", item.getTargetComponent().getPackageName(), null);
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
