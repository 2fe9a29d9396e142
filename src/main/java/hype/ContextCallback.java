package hype;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Tag 9 opens the system's notification access screen, where the app's dots get enabled. */
public final class ContextCallback implements PreferenceAction {
    public final Context context;

    public ContextCallback(Context context, byte tag) {
        this.context = context;
    }

    @Override
    public void perform() {
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
