// Stand-in for the first-commit com.android.launcher3.LauncherUtilities until issue 3 brings it into the build (delete then): the one field issue 6 reads.
package com.android.launcher3;

import android.os.Build;

public final class LauncherUtilities {
    public static final boolean isAndroid8Plus = Build.VERSION.SDK_INT >= 26;
}
