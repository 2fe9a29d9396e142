package hype;

import projekt.launcher.views.AppInfoBottomSheet;

/** A sheet action on a text: tag 0 copies it, tag 1 shares it. */
public final class SheetStringLambda implements Action {
    public final AppInfoBottomSheet sheet;
    public final String text;
    public final byte tag;

    public SheetStringLambda(AppInfoBottomSheet sheet, String text, byte tag) {
        this.sheet = sheet;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public void perform() {
        if (tag == 0) {
            sheet.copyText(text);
        } else {
            sheet.shareText(text);
        }
    }
}
