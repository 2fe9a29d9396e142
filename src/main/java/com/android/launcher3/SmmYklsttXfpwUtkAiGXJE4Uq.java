package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;

/** Launcher-wide stores. */
public final class SmmYklsttXfpwUtkAiGXJE4Uq {
    private SmmYklsttXfpwUtkAiGXJE4Uq() {
    }

    /** The device preferences, kept apart from the user's settings. */
    public static SharedPreferences yppk3n4cNh7Tb3mJ6(Context context) {
        return context.getSharedPreferences("projekt.launcher.device.prefs", Context.MODE_PRIVATE);
    }
}
