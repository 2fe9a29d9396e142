/*
 * Maps a stored gesture action name to what it does. The drawer action relaunches this app's own
 * home activity with an extra asking it to open the drawer. The notifications action pulls down
 * the status bar panel.
 */
package hype;

import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;

/** The app's gesture actions by their stored name; an unknown or empty name does nothing. */
public final class GestureActions {
    public static final String OPEN_APP_DRAWER = "open_app_drawer";
    public static final String OPEN_NOTIFICATIONS = "open_notifications";
    public static final String EXTRA_OPEN_APP_DRAWER = "projekt.launcher.OPEN_APP_DRAWER";

    /** Returns whether an action ran. */
    public static boolean perform(Context context, String action, PointF point, boolean fromShortcut, int defaults) {
        // Switching on a String throws NullPointerException when action is null. The point,
        // fromShortcut and defaults arguments are never read.
        switch (action) {
            case OPEN_APP_DRAWER:
                // FLAG_ACTIVITY_NEW_TASK lets the home activity start even when context is not an
                // activity.
                context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                        .setPackage(context.getPackageName()).putExtra(EXTRA_OPEN_APP_DRAWER, true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            case OPEN_NOTIFICATIONS:
                context.getSystemService(StatusBarManager.class).expandNotificationsPanel();
                return true;
            default:
                return false;
        }
    }
}
