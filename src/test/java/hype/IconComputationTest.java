/*
 * Drives an icon-computing composable body through a UI composer across repeated passes and checks
 * the app-info header it emits. The checks cover the processed icon, the icon file name, the
 * version name and the action objects remembered between passes. Each pass call opens a pass and
 * restart group 7, invokes the body and reads back the first emitted node.
 */
package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.android.launcher3.ItemInfoWithIcon;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.views.AppInfoBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class IconComputationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reusing group key 7 on every call lets values remembered in one pass carry into the next.
     */
    private static AppInfoHeader pass(UiComposer composer, IconComputation body, int flags) {
        composer.startPass();
        composer.startRestartGroup(7);
        body.invoke(composer, flags);
        composer.endRestartGroup();
        return (AppInfoHeader) composer.nodes.get(0);
    }

    @Test
    public void headerFromItemWithCachedActions() {
        ItemInfoWithIcon item = new ItemInfoWithIcon();
        item.iconBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        item.itemType = -100;
        item.title = "Clock";
        item.intent = new Intent().setComponent(new ComponentName("com.clock", "com.clock.Main"));
        PackageInfo info = new PackageInfo();
        info.versionName = "1.2";
        Bitmap processed = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        List<Object> calls = new ArrayList<>();
        // The processor records the icon and desktop flag it receives and returns the fixed
        // processed bitmap.
        IconProcessor processor = (icon, desktop, badged, themed) -> calls.add(icon) && calls.add(desktop) ? processed : null;
        AppInfoBottomSheet sheet = new AppInfoBottomSheet(app);
        File file = new File("/icons/clock.png");
        UiComposer composer = new UiComposer(app);
        IconComputation body = new IconComputation(processor, item, info, file, true, false, "Work", sheet, "Clock", false);

        AppInfoHeader first = pass(composer, body, 0);
        // Before the main looper runs, the file name shows a single ellipsis.
        assertEquals("\u2026", first.iconFileName);
        assertSame(processed, first.icon);
        // The processor was called once, with the item's bitmap and desktop flag true.
        assertEquals(List.of(item.iconBitmap, true), calls);
        assertEquals("1.2", first.versionName);
        // With the last constructor argument false, no title action is built.
        assertNull(first.titleAction);

        // Running queued main-looper work lets the next pass show the real file name.
        shadowOf(Looper.getMainLooper()).idle();
        AppInfoHeader second = pass(composer, new IconComputation(processor, item, info, file, true, false, "Work", sheet, "Clock 2", true), 0);
        assertEquals("clock.png", second.iconFileName);
        // The details action survives the changed inputs, while the share action is rebuilt.
        assertSame(first.detailsAction, second.detailsAction);
        assertNotSame(first.shareAction, second.shareAction);
        assertNotNull(second.titleAction);

        // Flags of 2 with the original body return the same header object as the previous pass.
        assertSame(second, pass(composer, body, 2));
        second.detailsAction.perform();
        // Performing details starts an activity whose data is the package URI of the item's
        // component.
        assertEquals("package:com.clock", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
