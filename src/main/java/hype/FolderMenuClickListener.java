/*
 * Handles clicks on a folder's menu entries, with the behaviour chosen by the action code fixed at
 * construction. Code 0 sorts the folder's items and lays its pages out again. Code 1 hides the
 * menu and closes the folder. Code 2 toggles the mask icon of a masked folder or opens an edit
 * sheet for any other folder. Any other code does nothing.
 */
package hype;

import android.view.View;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.folder.Folder;

import java.util.ArrayList;
import java.util.Collections;

import projekt.launcher.R;
import projekt.launcher.views.EditBottomSheet;

public final class FolderMenuClickListener implements View.OnClickListener {

  public final FolderMenuHost owner;

  public final int action;

  public FolderMenuClickListener(FolderMenuHost owner, int action) {
    this.owner = owner;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    Folder folder = owner.folder;
    int i = this.action;
    if (i != 0) {
      if (i == 1) {
        folder.setMenuHidden(true);
        folder.close(true);
        return;
      }
      if (i != 2) {
        return;
      }
      // Masked folders toggle their mask icon; others open the edit sheet.
      FolderInfo folderInfo = folder.info;
      if (folderInfo.isMask) {
        folderInfo.setShowMaskIcon(!folderInfo.showMaskIcon);
        folder.folderIcon.updateMaskIcon();
      } else {
        LauncherHost launcher = folder.launcher;
        // Other floating views are closed first, before the edit sheet is inflated.
        FloatingViews.closeOpenViews(launcher, true);
        // The sheet container serves as the parent only for layout parameters; because
        // attachToRoot is false, inflate does not add the sheet to it.
        EditBottomSheet editBottomSheet = (EditBottomSheet) launcher
                .getLayoutInflater().inflate(
                        R.layout.app_edit_bottom_sheet,
                        launcher.sheetContainer,
                        false);
        editBottomSheet.bindFolder(folder.info,
                folder.folderIcon);
      }
      // The folder closes after either branch of action 2.
      folder.close(true);
      return;
    }
    // Sort the folder's items and rearrange its pages.
    ArrayList list = folder.itemsInReadingOrder;
    Collections.sort(list, new ItemComparator((byte) 2));
    Collections.sort(folder.items, new ItemComparator((byte) 3));
    folder.content.arrangeChildren(Math.max(-1, list.size()), list, true);
    // The reading-order list is flagged stale and then rebuilt, so later reads see the sorted
    // order.
    folder.itemsInvalidated = true;
    folder.updateItemsInReadingOrder();
    FolderInfo folderInfo = folder.info;
    // A folder may have no info; the mask and re-arrange steps are skipped then.
    if (folderInfo != null) {
      if (folderInfo.isMask) {
        folder.folderIcon.setVisibility(View.GONE);
      }
      folder.info.onItemsReArranged();
    }
  }
}
