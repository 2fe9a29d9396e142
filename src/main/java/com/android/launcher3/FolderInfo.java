package com.android.launcher3;

import java.util.ArrayList;

/** A folder's data: whether it is a mask folder, its mask icon state and who hears of changes. */
public class FolderInfo {
    public CharSequence title;
    public boolean isMask;
    public boolean showMaskIcon;
    /** Run when the folder's items were put in a new order. */
    public final ArrayList<Runnable> rearrangeListeners = new ArrayList<>();

    public void setShowMaskIcon(boolean show) {
        showMaskIcon = show;
    }

    public void onItemsReArranged() {
        for (Runnable listener : rearrangeListeners) {
            listener.run();
        }
    }
}
