package com.android.launcher3;

import android.content.Intent;

/**
 * An app shortcut kept inside a drawer folder.
 */
public class ShortcutInfo {
    public CharSequence title;
    public Intent intent;
    /**
     * The app's flattened ComponentName, kept so a lost intent can be rebuilt.
     */
    public String componentName;
}
