package hype;

import android.graphics.Rect;
import android.view.View;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.folder.Folder;

import java.util.ArrayList;
import java.util.Collections;

import projekt.launcher.R;
import projekt.launcher.views.EditBottomSheet;

/**
 * Runs one folder menu action: 0 sorts the items, 1 and 2 act on the folder, and any other value
 * does nothing.
 */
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
        Rect rect = Folder.ALuogzTHBngjS3CyC;
        folder.VOU2mNWjxGt1l(true);
        folder.kl5JHLiHUpgPFfLwVToR6Vd1(true);
        return;
      }
      if (i != 2) {
        return;
      }
      // Masked folders toggle their mask icon; others open the edit sheet.
      FolderInfo folderInfo = folder.FCC2dZHqfpVtKWR43Si49CC;
      if (folderInfo.isMask) {
        folderInfo.setShowMaskIcon(!folderInfo.showMaskIcon);
        folder.HlRE6aOb8XsT.MvmTGflV4vHE6WhMHlCNC2tOaiTa0();
      } else {
        LauncherHost launcher = folder.btBLfyeBJuAaGSGkHXBY;
        // Open floating views are closed before the edit sheet is inflated.
        FloatingViews.closeOpenViews(launcher, true);
        // attachToRoot is false, so inflate returns the sheet without adding it to sheetContainer.
        EditBottomSheet editBottomSheet = (EditBottomSheet) launcher
                .getLayoutInflater().inflate(
                        R.layout.app_edit_bottom_sheet,
                        launcher.sheetContainer,
                        false);
        editBottomSheet.bindFolder(folder.FCC2dZHqfpVtKWR43Si49CC,
                folder.HlRE6aOb8XsT);
      }
      folder.kl5JHLiHUpgPFfLwVToR6Vd1(true);
      return;
    }
    // Sort the folder's items and rearrange its pages.
    Rect rect = Folder.ALuogzTHBngjS3CyC;
    ArrayList list = folder.Sf2TFisPDohtlgCnpo5scq4QZ;
    Collections.sort(list, new ItemComparator((byte) 2));
    Collections.sort(folder.grtOJtfdyVBUi, new ItemComparator((byte) 3));
    folder.LTXKYq9taQcXETDfHLf45t.si7QkN8Fe7OKTfzlolcf8F(Math.max(-1, list.size()), list, true);
    folder.FeewtQer5fhqF = true;
    folder.ffeH1o6Qg3tIp6mz();
    FolderInfo folderInfo2 = folder.FCC2dZHqfpVtKWR43Si49CC;
    // When the folder has no info, the mask view and rearrange step are skipped.
    if (folderInfo2 != null) {
      if (folderInfo2.isMask) {
        // 8 is View.GONE.
        folder.HlRE6aOb8XsT.setVisibility(8);
      }
      folder.FCC2dZHqfpVtKWR43Si49CC.onItemsReArranged();
    }
  }
}
