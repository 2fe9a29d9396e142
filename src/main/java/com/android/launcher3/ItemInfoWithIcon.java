package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import hype.LauncherItemInfo;

/** A launcher item with an icon, started by its intent. */
public class ItemInfoWithIcon extends LauncherItemInfo {
    public Bitmap iconBitmap;
    public Intent intent;

    public ComponentName getTargetComponent() {
        return intent.getComponent();
    }
}
