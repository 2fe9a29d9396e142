package com.android.launcher3.folder;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.launcher3.FolderInfo;

/** A folder's icon on the workspace, with the mask icon a mask folder can show. */
public class FolderIcon extends FrameLayout {
    public final FolderInfo info;
    public final ImageView maskIcon;

    public FolderIcon(Context context, FolderInfo info) {
        super(context);
        this.info = info;
        maskIcon = new ImageView(context);
        addView(maskIcon);
        updateMaskIcon();
    }

    /** Shows or hides the mask icon as the folder's info says, and redraws. */
    public final void updateMaskIcon() {
        maskIcon.setVisibility(info.showMaskIcon ? VISIBLE : GONE);
        invalidate();
    }
}
