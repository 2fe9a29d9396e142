package hype;

import com.android.launcher3.ShortcutInfo;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.providers.DrawerFolderInfo;

/**
 * The apps a drawer folder masks (keeps out of the drawer's main list): the flattened component
 * names of its contents when the info was made.
 */
public final class FolderMaskInfo {
    public final List<String> maskedComponents = new ArrayList<>();

    public FolderMaskInfo(final DrawerFolderInfo folder) {
        if (folder.contents != null) {
            for (final ShortcutInfo shortcut : folder.contents) {
                if (shortcut != null && shortcut.componentName != null) {
                    maskedComponents.add(shortcut.componentName);
                }
            }
        }
    }
}
