/*
 * Robolectric tests for compose-side helpers: composing a settings test screen and re-running it,
 * string lookup and navigation entries, the stored two-finger swipe action, the order of image
 * error handlers, nested trace sections, and byte escaping and joining.
 */
package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.PointF;
import android.os.Trace;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class ComposeHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void testScreenSkipsWhenUnchangedAndRestartsWithCallerFlags() {
        PreferenceStore store = new PreferenceStore();
        store.booleanPref.set(false);
        Writer composer = new Writer(app);
        // Supplies the store as the local that the screen reads its preferences from.
        composer.provide(PreferenceLocals.LocalPreferenceStore, store);
        ScreenNavigator navigator = new ScreenNavigator(new NavigationHost(app));
        composer.startPass();
        ComposeHelpers.TestScreen(navigator, composer, 0);
        PreferenceGroup screen = (PreferenceGroup) composer.nodes.get(0);
        assertEquals(8, screen.items.size());
        // With the boolean preference false, item 3's summary reads "disabled".
        assertEquals("disabled", ((ListPreferenceItem) screen.items.get(3)).summary);
        PreferenceGroup group = (PreferenceGroup) screen.items.get(7);
        ActionPreferenceItem enable = (ActionPreferenceItem) group.items.get(2);
        // Item 1 of the nested group is disabled, and its action item is visible but disabled.
        assertEquals(List.of(true, true, true, true, true, false, true, false), List.of(((SwitchPreferenceItem) screen.items.get(0)).enabled,
                ((SwitchPreferenceItem) screen.items.get(1)).enabled, ((ActionPreferenceItem) screen.items.get(2)).enabled,
                ((ColorPreferenceItem) screen.items.get(5)).enabled, ((SwitchPreferenceItem) group.items.get(0)).enabled,
                ((SwitchPreferenceItem) group.items.get(1)).enabled, enable.visible, enable.enabled));
        // Kept to check that a later pass reuses the same action instance.
        PreferenceAction action = enable.action;

        store.booleanPref.set(true);
        composer.startPass();
        ((RestartScope) composer.slots.get(0)).restartBlock.invoke(composer, null);
        // Invoking the stored restart block leaves the node list holding the very screen instance
        // from the first pass.
        assertEquals(List.of(screen), composer.nodes);

        composer.startPass();
        ComposeHelpers.TestScreen(navigator, composer, 1);
        screen = (PreferenceGroup) composer.nodes.get(0);
        // A new call with flags 1 rebuilds the screen; with the preference now true, the summary
        // becomes the "%s" pattern.
        assertEquals("%s", ((ListPreferenceItem) screen.items.get(3)).summary);
        assertSame(action, ((ActionPreferenceItem) ((PreferenceGroup) screen.items.get(7)).items.get(2)).action);
        action.perform();
        // Performing the reused action opens the notification listener settings.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void stringResourceAndNavigationEntry() {
        assertEquals("Dock", ComposeHelpers.getStringResource(R.string.section_dock, new Writer(app)));
        NavigationHost host = new NavigationHost(app);
        NavigationEntry entry = ComposeHelpers.buildNavigationEntry(new NavigationSource("desktop"), host, null, null, null);
        assertEquals("desktop", entry.key);
        // The entry takes its key from the source, and its resolver is the same cached instance
        // for that host.
        assertSame(ResourceCache.forHost(host), entry.resolver);
    }

    @Test
    public void twoFingerSwipeUpRunsTheStoredAction() {
        ComposeHelpers.handleTwoFingerSwipeUp(app, new PointF(1, 2));
        // With no stored action, the gesture starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        Prefs.getInstance().sharedPreferences.edit().putString("pref_two_finger_swipe_up_action", "open_app_drawer").commit();
        ComposeHelpers.handleTwoFingerSwipeUp(app, new PointF(1, 2));
        // "open_app_drawer" starts an activity carrying the open-drawer extra set to true.
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra(GestureActions.EXTRA_OPEN_APP_DRAWER, false));
    }

    @Test
    public void errorHandlerOrder() {
        ResultImage fallback = new ResultImage(null), error = new ResultImage(null);
        RequestSpec request = new RequestSpec(r -> null, r -> null, new RequestDefaults(r -> null, r -> error));
        // For NullDataException the first defaults handler is tried, and when it gives null the
        // second is used.
        assertSame(error, ComposeHelpers.resolveErrorHandler(request, new NullDataException()).image);
        request = new RequestSpec(r -> null, r -> null, new RequestDefaults(r -> fallback, r -> error));
        assertSame(fallback, ComposeHelpers.resolveErrorHandler(request, new NullDataException()).image);
        // Any other exception goes straight to the second handler, even when the first would give
        // an image.
        assertSame(error, ComposeHelpers.resolveErrorHandler(request, new IllegalStateException()).image);
        request = new RequestSpec(r -> null, r -> null, new RequestDefaults(r -> null, r -> null));
        // When both give null, the image is null.
        assertNull(ComposeHelpers.resolveErrorHandler(request, new NullDataException()).image);
    }

    @Test
    public void traceTransitions() {
        ThreadTraceSection root = new ThreadTraceSection("root", null);
        ThreadTraceSection child = new ThreadTraceSection("child", root);
        ComposeHelpers.transitionSection(null, child);
        // The shadow lists open sections newest first: entering child from nothing opens the
        // root's thread label, then root, then child.
        assertEquals(List.of("child", "root", root.threadLabel), List.copyOf(ShadowTrace.getCurrentSections()));
        ComposeHelpers.transitionSection(child, root);
        // Moving to the parent ends only child; moving back opens it again.
        assertEquals(2, ShadowTrace.getCurrentSections().size());
        ComposeHelpers.transitionSection(root, child);
        assertEquals(3, ShadowTrace.getCurrentSections().size());
        ComposeHelpers.transitionSection(child, null);
        ComposeHelpers.beginSection(new ThreadTraceSection("x".repeat(200), null));
        // A 200-character name is cut to 127 characters, the platform's limit for section names.
        assertEquals(127, ShadowTrace.getCurrentSections().peekFirst().length());
        Trace.endSection();
    }

    @Test
    public void escapingAndJoining() {
        byte[] bytes = {'a', '"', '\'', '\\', 7, 10, 0, -1};
        // Quote, apostrophe and backslash get a backslash; 7 and 10 become \a and \n; 0 and -1
        // (0xFF) become three-digit octal \000 and \377; other bytes stay as they are.
        String expected = "a\\\"\\'\\\\\\a\\n\\000\\377";
        assertEquals(expected, ComposeHelpers.escapeBytes(bytes));
        assertEquals(expected, ComposeHelpers.escapeByteArray(bytes));
        assertEquals(expected, ComposeHelpers.bufferToString(new ByteSequence(bytes)));
        StringBuilder builder = new StringBuilder();
        ComposeHelpers.appendJoined("a", builder);
        ComposeHelpers.appendJoined("b", builder);
        // Joining puts "+" between parts and none before the first.
        assertEquals("a+b", builder.toString());
    }
}
