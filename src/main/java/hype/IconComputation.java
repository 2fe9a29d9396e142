/*
 * Builds the app-info header from a launcher item, its package info and an icon file, then hands
 * everything to AppInfoHeader.show. It is invoked with a UiComposer and an int of flags. The
 * remembered values (a source, a string producer and three actions) are each read with their own
 * nextSlot call in a fixed order. Each one is rebuilt and stored only when its inputs changed or
 * its slot is still empty. The icon, title, package name and version are recomputed on every
 * rendering pass.
 */
package hype;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.android.launcher3.ItemInfoWithIcon;

import java.io.File;

import projekt.launcher.views.AppInfoBottomSheet;

public final class IconComputation implements TwoArgFunction {
    public final IconProcessor iconProvider;
    public final LauncherItemInfo itemInfo;
    public final PackageInfo packageInfo;
    public final File iconFile;
    public final boolean hasBadge;
    public final boolean isShortcut;
    public final String userLabel;
    public final AppInfoBottomSheet bottomSheet;
    public final String targetTitle;
    public final boolean useSheet;

    public IconComputation(
            IconProcessor iconProvider,
            LauncherItemInfo itemInfo,
            PackageInfo packageInfo,
            File iconFile,
            boolean hasBadge,
            boolean isShortcut,
            String userLabel,
            AppInfoBottomSheet bottomSheet,
            String targetTitle,
            boolean useSheet) {
        this.iconProvider = iconProvider;
        this.itemInfo = itemInfo;
        this.packageInfo = packageInfo;
        this.iconFile = iconFile;
        this.hasBadge = hasBadge;
        this.isShortcut = isShortcut;
        this.userLabel = userLabel;
        this.bottomSheet = bottomSheet;
        this.targetTitle = targetTitle;
        this.useSheet = useSheet;
    }

    @Override
    public final Object invoke(final Object writer, final Object flags) {
        // Only the low two bits of the flags are used. For example, flags 3 passes 1 and true to
        // shouldRender, while flags 2 passes 0 and false; if rendering is declined, the group is
        // skipped.
        int i = (Integer) flags;
        if (((UiComposer) writer).shouldRender(i & 1, (i & 3) != 2)) {
            Object rememberedSource = ((UiComposer) writer).nextSlot();
            EmptyMarker empty = SlotMarkers.EMPTY;
            // On the first pass the slot holds the EMPTY marker, so the source is created once and
            // stored.
            if (rememberedSource == empty) {
                rememberedSource = SourceFactory.create((UiComposer) writer);
                ((UiComposer) writer).updateSlot(rememberedSource);
            }
            final ProducerSource source = (ProducerSource) rememberedSource;
            // The second argument to process is true only when the item's type is -100.
            final Bitmap icon =
                    iconProvider.process(
                            ((ItemInfoWithIcon) itemInfo).iconBitmap, itemInfo.itemType == -100, false, false);
            final String title = itemInfo.title.toString();
            final String packageName =
                    ((ItemInfoWithIcon) itemInfo).getTargetComponent().getPackageName();
            final String versionName = packageInfo.versionName;
            // The single | operator ensures both instanceChanged checks always run, even when the
            // first one already reports a change.
            boolean producerChanged =
                    ((UiComposer) writer).instanceChanged(source)
                            | ((UiComposer) writer).instanceChanged(iconFile);
            Object rememberedProducer =
                    ((UiComposer) writer).nextSlot();
            // Remembered values are rebuilt only when an input changed or nothing is stored yet
            if (producerChanged
                    || rememberedProducer == empty) {
                rememberedProducer =
                        new SourceFileLambda(source, iconFile, null, (byte) 1);
                ((UiComposer) writer).updateSlot(rememberedProducer);
            }
            // The remembered producer is passed with an ellipsis string, and the value it produces
            // is cast to String for display.
            final String value =
                    (String) StateProducers.produce(
                                    (TwoArgFunction) rememberedProducer, (UiComposer) writer, "\u2026")
                            .getValue();
            // The title action is keyed on both the bottom sheet and the target title.
            boolean changed = ((UiComposer) writer).instanceChanged(bottomSheet);
            changed |= ((UiComposer) writer).valueChanged(targetTitle);
            Object cachedAction =
                    ((UiComposer) writer).nextSlot();
            Object action;
            if (changed || cachedAction == empty) {
                action =
                        new SheetStringLambda(
                                bottomSheet, targetTitle, (byte) 0);
                ((UiComposer) writer).updateSlot(action);
            } else {
                action = cachedAction;
            }
            Action lambda =
                    (Action) action;
            // The action is remembered even when useSheet is false, so the sequence of slots stays
            // the same either way; only the value passed on becomes null.
            Action titleAction = useSheet ? lambda : null;
            changed = ((UiComposer) writer).instanceChanged(bottomSheet);
            changed |= ((UiComposer) writer).instanceChanged(itemInfo);
            Object cachedAction1 =
                    ((UiComposer) writer).nextSlot();
            Object action1;
            if (changed || cachedAction1 == empty) {
                action1 =
                        new SheetItemLambda(bottomSheet, itemInfo, (byte) 5);
                ((UiComposer) writer).updateSlot(action1);
            } else {
                action1 = cachedAction1;
            }
            // The details action is rebuilt when either the bottom sheet or the item info is a
            // different instance.
            Action detailsAction =
                    (Action) action1;
            // This uses the same inputs as the title action, checked in reverse order, but builds
            // a SheetStringLambda tagged 1 instead of 0.
            changed = ((UiComposer) writer).valueChanged(targetTitle);
            changed |= ((UiComposer) writer).instanceChanged(bottomSheet);
            Object cachedAction2 =
                    ((UiComposer) writer).nextSlot();
            Object action2;
            if (changed || cachedAction2 == empty) {
                action2 =
                        new SheetStringLambda(
                                bottomSheet, targetTitle, (byte) 1);
                ((UiComposer) writer).updateSlot(action2);
            } else {
                action2 = cachedAction2;
            }
            Action shareAction =
                    (Action) action2;
            AppInfoHeader.show(
                    icon,
                    title,
                    packageName,
                    versionName,
                    value,
                    hasBadge,
                    isShortcut,
                    userLabel,
                    titleAction,
                    detailsAction,
                    shareAction,
                    (UiComposer) writer,
                    0);
        } else {
            ((UiComposer) writer).skipGroup();
        }
        // Both branches return the same UnitValue instance.
        return UnitValue.INSTANCE;
    }
}
