package hype;

import android.content.Context;
import android.widget.LinearLayout;

import com.android.launcher3.folder.Folder;

/** The menu shown in an open folder; its items run {@link FolderMenuClickListener}s. */
public class FolderMenuHost extends LinearLayout {
    public Folder folder;

    public FolderMenuHost(Context context, Folder folder) {
        super(context);
        this.folder = folder;
    }
}
