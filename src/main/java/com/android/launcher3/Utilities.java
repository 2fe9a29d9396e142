package com.android.launcher3;

import android.os.Build;

/** Platform level checks and number helpers. */
public final class Utilities {
    public static final boolean ATLEAST_S = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    private Utilities() {
    }

    public static float boundToRange(float value, float lower, float upper) {
        return LauncherUtilities.clampFloat(value, lower, upper);
    }
}
