package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;

public class AppInfo {
    /**
     * The intent the launcher starts an app with: MAIN/LAUNCHER for the component, in a new task
     * that is brought forward if it already runs.
     */
    public static Intent makeLaunchIntent(final ComponentName componentName) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}
