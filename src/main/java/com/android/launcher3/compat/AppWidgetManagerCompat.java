package com.android.launcher3.compat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.UserHandle;

/** Looks up widget providers through the platform's AppWidgetManager. */
public final class AppWidgetManagerCompat {
    public final AppWidgetManager manager;

    private AppWidgetManagerCompat(AppWidgetManager manager) {
        this.manager = manager;
    }

    public static AppWidgetManagerCompat getInstance(Context context) {
        return new AppWidgetManagerCompat(AppWidgetManager.getInstance(context));
    }

    /** The installed provider with this component for the user, or null. */
    public AppWidgetProviderInfo findProvider(ComponentName provider, UserHandle user) {
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForProfile(user)) {
            if (info.provider.equals(provider)) {
                return info;
            }
        }
        return null;
    }

    /** The provider bound to a widget id, or null. */
    public AppWidgetProviderInfo getLauncherAppWidgetInfo(int appWidgetId) {
        return manager.getAppWidgetInfo(appWidgetId);
    }
}
