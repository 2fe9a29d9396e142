package com.android.launcher3.folder;

import android.content.Context;
import android.graphics.Rect;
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
    /** Scratch rectangle shared by folder code. */
    public static final Rect ALuogzTHBngjS3CyC = new Rect();
    /** The launcher the folder is shown in. */
    public final LauncherHost btBLfyeBJuAaGSGkHXBY;
    /** The pages holding the item views. */
    public final FolderPagedView LTXKYq9taQcXETDfHLf45t;
    public final FolderMenuHost menu;
    /** The folder's data. */
    public FolderInfo FCC2dZHqfpVtKWR43Si49CC;
    /** The folder's icon on the workspace. */
    public FolderIcon HlRE6aOb8XsT;
    /** Item views in reading order. */
    public final ArrayList Sf2TFisPDohtlgCnpo5scq4QZ = new ArrayList();
    /** The items shown on the folder's pages. */
    public final ArrayList grtOJtfdyVBUi = new ArrayList();
    /** Set when the reading order must be rebuilt from the pages. */
    public boolean FeewtQer5fhqF;

    public Folder(Context context) {
        super(context);
        setOrientation(VERTICAL);
        btBLfyeBJuAaGSGkHXBY = Host.get(context);
        menu = new FolderMenuHost(context, this);
        LTXKYq9taQcXETDfHLf45t = new FolderPagedView(context);
        addView(menu);
        addView(LTXKYq9taQcXETDfHLf45t);
    }

    /** Hides the folder menu, or shows it again for false. */
    public final void VOU2mNWjxGt1l(boolean hide) {
        menu.setVisibility(hide ? GONE : VISIBLE);
    }

    /** Closes the folder: hides it, and with remove set also takes it off its parent. */
    public final void kl5JHLiHUpgPFfLwVToR6Vd1(boolean remove) {
        setVisibility(GONE);
        if (remove && getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Rebuilds the reading order from the pages when it was invalidated. */
    public final void ffeH1o6Qg3tIp6mz() {
        if (FeewtQer5fhqF) {
            Sf2TFisPDohtlgCnpo5scq4QZ.clear();
            for (int i = 0; i < LTXKYq9taQcXETDfHLf45t.getChildCount(); i++) {
                View item = LTXKYq9taQcXETDfHLf45t.getChildAt(i);
                Sf2TFisPDohtlgCnpo5scq4QZ.add(item);
            }
            FeewtQer5fhqF = false;
        }
    }
}
