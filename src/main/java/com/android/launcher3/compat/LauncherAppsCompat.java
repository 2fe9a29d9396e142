package com.android.launcher3.compat;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.List;

/**
 * The launcher's view of launchable activities, backed by the platform's LauncherApps.
 */
public final class LauncherAppsCompat {
    public final LauncherApps launcherApps;

    private LauncherAppsCompat(final Context context) {
        this.launcherApps = context.getSystemService(LauncherApps.class);
    }

    /**
     * The platform service is looked up per context, so no instance outlives its context.
     */
    public static LauncherAppsCompat getInstance(final Context context) {
        return new LauncherAppsCompat(context);
    }

    /**
     * A null package lists the launchable activities of every package of the user.
     */
    public List<LauncherActivityInfo> getActivityList(final String packageName, final UserHandle user) {
        return launcherApps.getActivityList(packageName, user);
    }
}
