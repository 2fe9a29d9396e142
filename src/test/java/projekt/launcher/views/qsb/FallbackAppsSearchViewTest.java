/*
 * Drives the launcher's fallback app search box under Robolectric: it starts the host activity
 * through StartApp, types queries with setText and reads the drawer list through its adapter.
 * Query handling goes through a main-looper handler, so each check first idles or steps the shadow
 * looper. The tests post LauncherEvents to show predictions or tint the cursor. They check that
 * stacked edits collapse into one answer, what clearing the query restores (prediction row, search
 * bar offset, list background fade) and that a destroyed activity stops getting events.
 */
package projekt.launcher.views.qsb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import com.android.launcher3.LauncherUtilities;
import com.android.launcher3.allapps.AllAppsContainerView;

import hype.Host;
import hype.LauncherEvents;
import hype.StartApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import projekt.launcher.R;
import projekt.launcher.providers.DrawerFolderInfo;

@RunWith(RobolectricTestRunner.class)
public class FallbackAppsSearchViewTest {
    /**
     * Collects the adapter's items in position order, for comparison with the expected title
     * lists.
     */
    private static List<Object> shown(AllAppsContainerView container) {
        ListAdapter adapter = container.appsList.getAdapter();
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) titles.add(adapter.getItem(i));
        return titles;
    }

    @Test
    public void typedQueriesShowMatchesAndClearingRestoresTheList() throws Exception {
        ActivityController<? extends Host> controller = StartApp.launch();
        Host host = controller.get();
        AllAppsContainerView container = host.allAppsContainer;
        FallbackAppsSearchView search = host.findViewById(R.id.search_box);
        // Turns the prediction row on; the first clear below is expected to hide it again.
        LauncherEvents.PRIMARY.post(true);

        search.setText("ca");
        // idle() runs every queued main-looper task, so the search for "ca" has answered before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Calculator", "Camera", "Google Calendar"), shown(container));

        // Two edits before the handler runs: the first request is gone, one task answers the last.
        search.setText("cl");
        search.setText("ma");
        // runOneTask runs just the one pending search message; afterwards no message with code 100
        // may remain queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(List.of("Maps"), shown(container));
        assertFalse(search.searchWatcher.controller.handler.hasMessages(100));

        // Clearing works without idling the looper: the full list of 5 is back, the row is hidden,
        // the search bar offset is 0 and the pending scroll reset is consumed, all at once.
        search.setText("");
        assertEquals(5, shown(container).size());
        assertEquals(View.GONE, container.predictionsHeader.predictionRow.getVisibility());
        assertEquals(0f, container.qsbLayout.getTranslationY(), 0f);
        assertFalse(container.pendingScrollReset);
        assertEquals(150, container.appsList.backgroundDrawable.alphaAnimator.getDuration());
        // 200 ms is past the 150 ms fade, so the background has reached full alpha 255.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(255, container.appsList.backgroundDrawable.state.alpha);

        // An empty query posts nothing; a second clear neither rescrolls nor hides predictions.
        search.dispatchQuery();
        assertFalse(search.searchWatcher.controller.handler.hasMessages(100));
        LauncherEvents.PRIMARY.post(true);
        // A pending reset and a transparent background let the second clear show that it leaves
        // both untouched, even after 200 ms.
        container.pendingScrollReset = true;
        container.appsList.backgroundDrawable.setAlpha(0);
        search.setText("");
        assertEquals(View.VISIBLE, container.predictionsHeader.predictionRow.getVisibility());
        assertTrue(container.pendingScrollReset);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, container.appsList.backgroundDrawable.state.alpha);
        controller.pause().stop().destroy();
    }

    @Test
    public void clearingAfterScrollingDownFadesTheBackgroundIn() throws Exception {
        Host host = StartApp.launch().get();
        // Host.get on the application gives null in this setup, so the test uses the activity that
        // launch returned.
        assertNull(Host.get(host.getApplication()));
        AllAppsContainerView container = host.allAppsContainer;
        FallbackAppsSearchView search = host.findViewById(R.id.search_box);
        // Sixty extra "App n" entries make the "app" results long enough to scroll to position 40.
        for (int i = 0; i < 60; i++) search.searchState.apps.add("App " + i);
        search.setText("app");
        shadowOf(Looper.getMainLooper()).idle();
        container.appsList.scrollToPosition(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, container.appsList.getFirstVisiblePosition());
        // Clearing from a list scrolled down to 40 still fades the background to alpha 255 within
        // 200 ms.
        search.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(255, container.appsList.backgroundDrawable.state.alpha);
    }

    @Test
    public void launcherEventsReachTheViewWhileAttached() throws Exception {
        ActivityController<? extends Host> controller = StartApp.launch();
        AllAppsContainerView container = controller.get().allAppsContainer;
        FallbackAppsSearchView search = controller.get().findViewById(R.id.search_box);
        ColorStateList[] tint = new ColorStateList[1];
        // Records the tint list the view applies to its cursor drawable, so the colour from the
        // SECONDARY event can be read back.
        search.setTextCursorDrawable(new ColorDrawable() {
            @Override
            public void setTintList(ColorStateList list) {
                tint[0] = list;
            }
        });

        // A folder in a tab that is gone is moved out of it once the header height changes.
        DrawerFolderInfo folder = new DrawerFolderInfo();
        folder.tabIdForFolder = 7;
        LauncherUtilities.saveDrawerFolders(new ArrayList<>(List.of(folder)));

        // Showing predictions grows the header, so the search box moves below it.
        LauncherEvents.PRIMARY.post(true);
        assertEquals(View.VISIBLE, container.predictionsHeader.predictionRow.getVisibility());
        // The saved folder's tab id goes from 7 to -1 as soon as the predictions event has been
        // handled.
        assertEquals(-1, ((DrawerFolderInfo) LauncherUtilities.loadDrawerFolders().get(0)).tabIdForFolder);
        assertTrue(container.predictionsHeader.contentHeight > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the 200 ms wait the search bar's offset equals the header's content height, which
        // is above 0.
        assertEquals(container.predictionsHeader.contentHeight, container.qsbLayout.getTranslationY(), 0f);
        LauncherEvents.SECONDARY.post(Color.RED);
        assertEquals(Color.RED, tint[0].getDefaultColor());

        // Counts the SECONDARY listeners before destroy; afterwards exactly one fewer must remain.
        int listeners = LauncherEvents.SECONDARY.listeners.size();
        controller.pause().stop().destroy();
        // Once destroyed, the view no longer hears PRIMARY, so posting false leaves the row
        // visible.
        LauncherEvents.PRIMARY.post(false);
        assertEquals(View.VISIBLE, container.predictionsHeader.predictionRow.getVisibility());
        assertEquals(listeners - 1, LauncherEvents.SECONDARY.listeners.size());
    }
}
