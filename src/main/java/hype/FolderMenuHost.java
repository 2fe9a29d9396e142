/*
 * Builds a folder's menu as a row of text items, one for each title in ITEM_TITLES.
 */
package hype;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.folder.Folder;

import projekt.launcher.R;

/** The menu shown in an open folder; its items (sort, close, edit) run {@link FolderMenuClickListener}s. */
public class FolderMenuHost extends LinearLayout {
    private static final int[] ITEM_TITLES = {R.string.folder_menu_sort, R.string.folder_menu_close, R.string.folder_menu_edit};
    public Folder folder;

    public FolderMenuHost(Context context, Folder folder) {
        super(context);
        this.folder = folder;
        // Each item's listener gets its loop index, so sort is 0, close 1 and edit 2; reordering
        // ITEM_TITLES changes which index each title passes.
        for (int action = 0; action < ITEM_TITLES.length; action++) {
            TextView item = new TextView(context);
            item.setText(ITEM_TITLES[action]);
            item.setOnClickListener(new FolderMenuClickListener(this, action));
            addView(item);
        }
    }
}
