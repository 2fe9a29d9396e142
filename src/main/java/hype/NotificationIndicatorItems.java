/*
 * Builds the notification dots settings row from the current IndicatorMode. For UNKNOWN the
 * summary is null; ON and OFF pick the access-on or access-off string resource.
 */
package hype;

import android.content.Context;

import projekt.launcher.R;

/** The notification dots item: its summary tells the access mode; clicking opens notification access. */
public final class NotificationIndicatorItems {
    public static ButtonPreference indicatorItem(IndicatorMode mode, Composer composer) {
        Context context = (Context) composer.consume(LocalContext.INSTANCE);
        String title = Strings.stringResource(R.string.notification_indicator_title, composer);
        String summary = mode == IndicatorMode.UNKNOWN ? null : Strings.stringResource(
                mode == IndicatorMode.ON ? R.string.notification_access_on : R.string.notification_access_off, composer);
        // The click callback is built on the Context read from LocalContext in the current
        // composition.
        return new ButtonPreference(title, summary, new ContextCallback(context, (byte) 9));
    }
}
