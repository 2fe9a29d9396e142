/*
 * Reports whether this app holds notification listener access by reading the secure setting that
 * lists the enabled listeners. invoke emits the current mode at once. It then observes that
 * setting and emits the mode again on the main looper after each change.
 */
package hype;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/** Tag 27: the callback flow block that sends the notification access mode, now and on each change. */
public final class NotificationFlowController implements TwoArgFunction {
    public static final String ENABLED_LISTENERS = "enabled_notification_listeners";
    public final Context context;

    public NotificationFlowController(Context context, Object continuation, byte tag) {
        this.context = context;
    }

    public final IndicatorMode currentMode() {
        String listeners = Settings.Secure.getString(context.getContentResolver(), ENABLED_LISTENERS);
        // The setting lists colon-separated component names of the form package/class. Matching
        // this package followed by a slash finds any of this app's listeners. A missing setting
        // counts as OFF, so UNKNOWN never comes from here.
        boolean granted = listeners != null && listeners.contains(context.getPackageName() + "/");
        return granted ? IndicatorMode.ON : IndicatorMode.OFF;
    }

    @Override
    public Object invoke(Object collector, Object unused) {
        final FlowCollector out = (FlowCollector) collector;
        ContentResolver resolver = context.getContentResolver();
        out.emit(currentMode());
        // With notifyForDescendants false, only this exact setting's URI triggers onChange.
        resolver.registerContentObserver(Settings.Secure.getUriFor(ENABLED_LISTENERS), false,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        out.emit(currentMode());
                    }
                });
        return UnitValue.INSTANCE;
    }
}
