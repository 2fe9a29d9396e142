package com.android.launcher3.folder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.android.launcher3.ShortcutInfo;

import java.util.ArrayList;

/** Holds a folder's item views in order. */
public class FolderPagedView extends LinearLayout {
    public FolderPagedView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Lays out the first count views of the list in list order; with save set each item's rank
     * becomes its new position.
     */
    public final void arrangeChildren(int count, ArrayList views, boolean save) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = (View) views.get(i);
            if (save) {
                ((ShortcutInfo) view.getTag()).rank = i;
            }
            addView(view);
        }
    }
}
