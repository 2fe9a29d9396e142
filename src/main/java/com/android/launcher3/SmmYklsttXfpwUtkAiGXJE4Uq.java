package com.android.launcher3;

import android.os.Build;

/**
 * Platform release flags.
 */
public final class SmmYklsttXfpwUtkAiGXJE4Uq {
    /**
     * Android 10 (API 29) and later, where the system says through config_navBarNeedsScrim
     * whether the navigation bar needs a scrim.
     */
    public static final boolean V10rfVx8awbzdIx8jXVXdk = Build.VERSION.SDK_INT >= 29;
}
