/*
 * Exercises SaveableStateFunction, whose byte selector picks one of five behaviours on a
 * SaveableOwner placed in a view tree: 0 yields a CacheProvider, 1 runs a Stepper on the main
 * thread, 2 records a layer's dirty flag, 3 yields a SaveableHandle tied to the saved state
 * registry, and 4 returns the owner's fallback value. The steps run in sequence on one owner, so
 * the registry initialised and restored for selector 3 is the one its handle reads.
 */
package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class SaveableStateFunctionTest {
    @Test
    public void ownerBehaviours() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        SaveableOwner owner = new SaveableOwner(activity, "fallback");
        parent.addView(owner);
        activity.setContentView(parent);

        Source source = () -> kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        CacheProvider provider = (CacheProvider) new SaveableStateFunction(owner, (byte) 0).invoke(source);
        assertSame(source, provider.source);
        // Two separate function instances on the same owner yield the same cache object, so the
        // cache is not created per function.
        assertSame(provider.cache, ((CacheProvider) new SaveableStateFunction(owner, (byte) 0).invoke(source)).cache);

        AtomicInteger steps = new AtomicInteger();
        Stepper step = steps::incrementAndGet;
        SaveableStateFunction stepFunction = new SaveableStateFunction(owner, (byte) 1);
        stepFunction.invoke(step);
        assertEquals(1, steps.get());
        // A call made off the main thread does not run the stepper at once: the count stays 1
        // until the main looper is idled, so the step is posted to the main thread.
        Thread thread = new Thread(() -> stepFunction.invoke(step));
        thread.start();
        thread.join();
        assertEquals(1, steps.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, steps.get());

        Object layer = new Object();
        new SaveableStateFunction(owner, (byte) 2).invoke(new DirtyRequest(layer));
        // Selector 2 stores FALSE for the given layer in the owner's dirty tracker.
        assertEquals(Boolean.FALSE, owner.dirtyTracker.flags.get(layer));

        // The registry key is "SaveableStateRegistry:" plus the parent's saveable id tag, so
        // "home" gives "SaveableStateRegistry:home"; the restored bundle below must use that exact
        // key.
        parent.setTag(R.id.compose_view_saveable_id_tag, "home");
        Bundle saved = new Bundle();
        ArrayList<Point> scroll = new ArrayList<>(List.of(new Point(3, 4)));
        saved.putParcelableArrayList("scroll", scroll);
        Bundle restored = new Bundle();
        restored.putBundle("SaveableStateRegistry:home", saved);
        // The state registry owner has to be initialised before the restored bundle can be handed
        // to its registry.
        owner.getStateRegistryOwner().init();
        SaveRegistry registry = owner.registryOwner.registry.saveRegistry;
        registry.restore(restored);
        SaveableStateFunction handleFunction = new SaveableStateFunction(owner, (byte) 3);
        SaveableHandle handle = (SaveableHandle) handleFunction.invoke(new Param(null));
        // The handle's values come from the restored bundle, the entry is registered, and the
        // registry's provider for the key saves the same list back out.
        assertEquals(scroll, handle.values.values.get("scroll"));
        assertTrue(handle.entry.registered);
        assertEquals(scroll, registry.getProvider("SaveableStateRegistry:home").saveState().getParcelableArrayList("scroll"));
        // A second call returns the same handle, so it is created once and then reused.
        assertSame(handle, handleFunction.invoke(new Param(null)));

        assertEquals("fallback", new SaveableStateFunction(owner, (byte) 4).invoke(new Param(null)));

        // This parent has no saveable id tag, only view id 42, and the key falls back to that id;
        // a null parameter is accepted here.
        FrameLayout byId = new FrameLayout(activity);
        byId.setId(42);
        SaveableOwner other = new SaveableOwner(activity, null);
        byId.addView(other);
        assertEquals("SaveableStateRegistry:42", ((SaveableHandle) new SaveableStateFunction(other, (byte) 3).invoke(null)).entry.key);
    }
}
