package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.folder.FolderIcon;

import hype.Host;
import projekt.launcher.R;

/** Bottom sheet for editing a folder: shows its title and opens in the launcher's sheets. */
public class EditBottomSheet extends LinearLayout {
    public FolderInfo folderInfo;

    public EditBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the folder, fills in its title and adds the sheet to the launcher's sheet container. */
    public void bindFolder(FolderInfo info, FolderIcon icon) {
        folderInfo = info;
        ((EditText) findViewById(R.id.edit_title)).setText(info.title);
        Host.get(getContext()).sheetContainer.addView(this);
    }
}
