package com.android.launcher3;

import android.content.Intent;

/**
 * An app shortcut kept inside a folder.
 */
public class ShortcutInfo {
    public CharSequence title;
    public Intent intent;
    /**
     * The app's flattened ComponentName, kept so a lost intent can be rebuilt.
     */
    public String componentName;
    /** Position of the item inside its folder. */
    public int rank;
}
