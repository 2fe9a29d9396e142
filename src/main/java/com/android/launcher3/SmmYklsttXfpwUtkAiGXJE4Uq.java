package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Platform release flags and launcher-wide stores.
 */
public final class SmmYklsttXfpwUtkAiGXJE4Uq {
    /**
     * Android 10 (API 29) and later, where the system says through config_navBarNeedsScrim
     * whether the navigation bar needs a scrim.
     */
    public static final boolean V10rfVx8awbzdIx8jXVXdk = Build.VERSION.SDK_INT >= 29;

    private SmmYklsttXfpwUtkAiGXJE4Uq() {
    }

    /** The device preferences, kept apart from the user's settings. */
    public static SharedPreferences yppk3n4cNh7Tb3mJ6(Context context) {
        return LauncherUtilities.getDevicePrefs(context);
    }
}
