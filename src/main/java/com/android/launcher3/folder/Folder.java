package com.android.launcher3.folder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.launcher3.FolderInfo;

import java.util.ArrayList;

import hype.FolderMenuHost;
import hype.Host;
import hype.LauncherHost;

/** An open folder: its item views laid out in pages, its menu, icon and data. */
public class Folder extends LinearLayout {
    /** The launcher the folder is shown in. */
    public final LauncherHost launcher;
    /** The pages holding the item views. */
    public final FolderPagedView content;
    public final FolderMenuHost menu;
    /** The folder's data. */
    public FolderInfo info;
    /** The folder's icon on the workspace. */
    public FolderIcon folderIcon;
    /** Item views in reading order. */
    public final ArrayList itemsInReadingOrder = new ArrayList();
    /** The items shown on the folder's pages. */
    public final ArrayList items = new ArrayList();
    /** Set when the reading order must be rebuilt from the pages. */
    public boolean itemsInvalidated;

    public Folder(Context context) {
        super(context);
        setOrientation(VERTICAL);
        launcher = Host.get(context);
        menu = new FolderMenuHost(context, this);
        content = new FolderPagedView(context);
        addView(menu);
        addView(content);
    }

    /** Hides the folder menu, or shows it again for false. */
    public final void setMenuHidden(boolean hide) {
        menu.setVisibility(hide ? GONE : VISIBLE);
    }

    /** Closes the folder: hides it, and with remove set also takes it off its parent. */
    public final void close(boolean remove) {
        setVisibility(GONE);
        if (remove && getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Rebuilds the reading order from the pages when it was invalidated. */
    public final void updateItemsInReadingOrder() {
        if (itemsInvalidated) {
            itemsInReadingOrder.clear();
            for (int i = 0; i < content.getChildCount(); i++) {
                View item = content.getChildAt(i);
                itemsInReadingOrder.add(item);
            }
            itemsInvalidated = false;
        }
    }
}
