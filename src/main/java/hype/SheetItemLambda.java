package hype;

import com.android.launcher3.ItemInfoWithIcon;

import projekt.launcher.views.AppInfoBottomSheet;

/** Tag 5: the sheet opens the system's details screen of the item's app. */
public final class SheetItemLambda implements Action {
    public final AppInfoBottomSheet sheet;
    public final LauncherItemInfo item;

    public SheetItemLambda(AppInfoBottomSheet sheet, LauncherItemInfo item, byte tag) {
        this.sheet = sheet;
        this.item = item;
    }

    @Override
    public void perform() {
        sheet.openAppDetails((ItemInfoWithIcon) item);
    }
}
