/*
 * Holds the values of the app info sheet's header: every field is final and set once by the
 * constructor, and show builds an instance and hands it straight to the composer's emitNode.
 */
package hype;

import android.graphics.Bitmap;

/** The app info sheet's header, emitted into the composition with its three actions. */
public final class AppInfoHeader {
    public final Bitmap icon;
    public final String title;
    public final String packageName;
    public final String versionName;
    public final String iconFileName;
    public final boolean hasBadge;
    public final boolean isShortcut;
    public final String userLabel;
    /**
     * The three Action callbacks are stored as given, with no null check.
     */
    public final Action titleAction;
    public final Action detailsAction;
    public final Action shareAction;

    /**
     * Stores the arguments in declaration order without checking them; the bitmap is kept by
     * reference.
     */
    public AppInfoHeader(Bitmap icon, String title, String packageName, String versionName, String iconFileName, boolean hasBadge,
            boolean isShortcut, String userLabel, Action titleAction, Action detailsAction, Action shareAction) {
        this.icon = icon;
        this.title = title;
        this.packageName = packageName;
        this.versionName = versionName;
        this.iconFileName = iconFileName;
        this.hasBadge = hasBadge;
        this.isShortcut = isShortcut;
        this.userLabel = userLabel;
        this.titleAction = titleAction;
        this.detailsAction = detailsAction;
        this.shareAction = shareAction;
    }

    /**
     * Takes the constructor's arguments in the same order, followed by the composer that receives
     * the node.
     */
    public static void show(Bitmap icon, String title, String packageName, String versionName, String iconFileName, boolean hasBadge,
            boolean isShortcut, String userLabel, Action titleAction, Action detailsAction, Action shareAction, UiComposer composer, int changed) {
        composer.emitNode(new AppInfoHeader(icon, title, packageName, versionName, iconFileName, hasBadge, isShortcut, userLabel,
                titleAction, detailsAction, shareAction));
    }
}
