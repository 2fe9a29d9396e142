package com.android.launcher3;

/** An app shortcut placed in a folder. */
public class ShortcutInfo {
    public CharSequence title;
    /** Position of the item inside its folder. */
    public int rank;
}
