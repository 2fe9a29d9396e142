package com.android.launcher3;

import android.content.ComponentName;
import android.os.UserHandle;

/** A widget placed on the home screen; restore flag 1 means its id still has to be bound. */
public class LauncherAppWidgetInfo {
    public static final int FLAG_ID_NOT_VALID = 1;
    public final ComponentName providerName;
    public final UserHandle user;
    public final int appWidgetId;
    public int restoreStatus;

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName, UserHandle user,
            int restoreStatus) {
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
        this.user = user;
        this.restoreStatus = restoreStatus;
    }

    public boolean hasRestoreFlag(int flag) {
        return (restoreStatus & flag) == flag;
    }
}
