package projekt.launcher.providers;

import com.android.launcher3.ShortcutInfo;

import java.util.List;

import hype.FolderMaskInfo;

/**
 * A drawer tab or a drawer folder, as stored in the launcher's preferences.
 */
public final class DrawerFolderInfo {
    public CharSequence title;
    /**
     * Id of the tab this entry is (for tabs).
     */
    public int tabId = -1;
    /**
     * Id of the tab a folder sits in; -1 is no tab.
     */
    public int tabIdForFolder = -1;
    public int position;
    public List<ShortcutInfo> contents;
    public FolderMaskInfo maskInfo;

    public void setTitle(final CharSequence title) {
        this.title = title;
    }
}
