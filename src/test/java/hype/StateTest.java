/*
 * Checks grid, item layout, prefetch, node state, size, lifecycle, inset and input helpers, most
 * built directly and driven through one call, with Robolectric supplying Looper, Choreographer,
 * KeyEvent and WindowInsets. The last three tests go through SwitchingLambda, whose byte label
 * picks among many unrelated actions on a receiver and argument, via the run() helper. key()
 * builds key events with a chosen source and an optional fake device.
 */
package hype;

import static android.view.KeyEvent.*;
import static hype.Orientation.*;
import static hype.StateEvent.*;
import static org.junit.Assert.*;

import android.animation.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadow.api.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StateTest {
    static int cells(List items, Orientation orientation, int cell, int height) {
        // Only items, orientation, cell size and height vary; the other layout arguments stay at
        // 3, 8 and 400.
        return new GridLayoutInfo(new Grid(new LayoutParams(items, orientation, 3, cell, 8, 400, height), 0)).getCellCount();
    }

    @Test
    public void gridInfo() {
        List items = List.of(new SpanSize(1), new SpanSize(5));
        // An empty item list gives 0 cells; with items the count does not drop below 1, even when
        // the height is smaller than a cell or the cell size is negative.
        assertEquals(0, cells(List.of(), Vertical, 100, 900));
        assertEquals(8, cells(items, Vertical, 100, 900));
        assertEquals(3, cells(items, Horizontal, 100, 900));
        assertEquals(1, cells(items, Vertical, 100, 50));
        assertEquals(1, cells(items, Vertical, -8, 900));
        // A grid offset of -2 gives a column index range from 0 to 2.
        GridLayoutInfo info = new GridLayoutInfo(new Grid(new LayoutParams(items, null, 3, 1, 0, 1, 1), -2));
        assertEquals(2, info.getMaxColumnIndex());
        assertEquals(0, info.getMinColumnIndex());
    }

    @Test
    public void itemLayout() {
        MeasuredItem anchor = new MeasuredItem(20, 20), leading = new MeasuredItem(100, 8);
        MeasuredItem trailing = new MeasuredItem(200, 48);
        ItemPlacer placer = new ItemPlacer();
        for (HorizontalPositioner positioner : HorizontalPositioner.values()) {
            // Every positioner writes into the same placer, keyed by item, so each run overwrites
            // the previous one's positions; only the Start positioner's leading x of 32 is checked
            // inside the loop.
            new ItemLayoutAction(anchor, 48, leading, trailing, ConstraintPacking.pack(0, 400, 0, 100, 0),
                    new SizeConverter(2f), new LayoutSettings(positioner), 100, 1).invoke(placer);
            if (positioner == HorizontalPositioner.Start) assertEquals(32, placer.positions.get(leading)[0]);
        }
        // The flattened array holds the positions of the three items as last placed.
        assertArrayEquals(new int[] {0, 14, 100, 20, 200, 0}, placer.positions.values().stream()
                .flatMapToInt(Arrays::stream).toArray());
    }

    @Test
    public void layoutStateHolder() {
        LayoutStateHolder holder = new LayoutStateHolder(null);
        // Before any state is set, requireActiveState throws with this message.
        assertEquals("SubcomposeLayoutState is not attached to SubcomposeLayout",
                assertThrows(IllegalStateException.class, holder::requireActiveState).getMessage());
        SubcomposeState state = new SubcomposeState();
        // The main slot sets the active state and the reusable slot stores the measure policy on
        // it.
        holder.mainSlot.invoke(state);
        holder.reusableSlot.invoke("policy");
        assertEquals("policy", holder.requireActiveState().measurePolicy);
    }

    @Test
    public void prefetch() {
        int[] posts = new int[1];
        // The handler counts every message sent through it while still delivering it.
        Composition composition = new Composition(new PrefetchQueue(new Handler(Looper.getMainLooper()) {
            public boolean sendMessageAtTime(android.os.Message m, long t) {
                return ++posts[0] > 0 && super.sendMessageAtTime(m, t);
            }
        }));
        PrefetchState state = new PrefetchState(null);
        // With no composition, scheduling returns the NoOp instance.
        assertSame(NoOp.INSTANCE, state.schedulePrefetch(0, 5, false, null));
        state.composition = composition;
        // Two schedules before the looper runs cause a single post, and the precompose order is 2
        // then 1, the reverse of scheduling.
        state.schedulePrefetch(1, 5, false, null);
        state.schedulePrefetch(2, 5, true, null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, posts[0]);
        assertEquals(List.of(2, 1), composition.precomposed);
        Node node = new Node();
        // With a composition built on a Node, the job goes straight onto that node's schedule and
        // is also returned; its pending index holds the second argument, 7.
        state.composition = new Composition(node);
        PrefetchJob job = (PrefetchJob) state.schedulePrefetch(4, 7, true, null);
        assertSame(job, node.scheduled.get(0));
        assertEquals(7, job.pendingIndex.nanos);
    }

    @Test
    public void nodeProvidedAndSetValues() {
        StateDelegatingNode node = new StateDelegatingNode(null);
        NodeState second = new NodeState();
        node.updateState(new NodeState());
        node.updateState(second);
        // The callback delegate returns the state given by the latest update, not the first.
        assertSame(second, ((CallbackNode) node.delegates.get(0)).invoke());

        assertNull(new ProvidedValue(null, "v", true, null, null, false).getValue());
        int failures = Assertions.failures;
        // With its last flag set, getValue records one assertion failure and returns null instead
        // of throwing.
        assertNull(new ProvidedValue(null, null, false, null, null, true).getValue());
        assertEquals(failures + 1, Assertions.failures);

        MutableValue target = MutableValues.mutableValueOf(null);
        // Label 0 stores the first argument in the target and returns SUCCESS.
        assertSame(Outcome.SUCCESS, new ValueSetAction(target, (byte) 0).invoke("x", null));
        assertEquals("x", target.getValue());
    }

    @Test
    public void sizeHostModes() {
        SizeHost host = new SizeHost();
        host.packedSize = 42L;
        // Mode 0 counts one invalidation and returns the unit value, mode 1 returns the packed
        // size, and mode 2 reads the measured size, whose width is NaN until a size is set.
        assertSame(UnitValue.INSTANCE, new SizeHostValueProvider(host, (byte) 0).get());
        assertEquals(1, host.invalidations);
        assertEquals(42L, ((PackedSize) new SizeHostValueProvider(host, (byte) 1).get()).packed);
        SizeHostValueProvider measured = new SizeHostValueProvider(host, (byte) 2);
        assertTrue(Float.isNaN(((PackedSize) measured.get()).getWidth()));
        host.measuredSize.setValue(new SizeValue(30, 40));
        assertEquals(40f, ((PackedSize) measured.get()).getHeight(), 0f);
    }

    @Test
    public void lifecycleResetAndObservers() throws Exception {
        StateHost host = new StateHost();
        int[] disposed = new int[1];
        StateChangeHandler handler = new StateChangeHandler(new StateHolder(), host,
                value -> (Disposable) () -> disposed[0]++);
        // ON_CREATE does not create the state holder and ON_START does; ON_STOP disposes it and
        // clears it, and a second ON_STOP disposes nothing more.
        handler.onStateChanged(null, ON_CREATE);
        assertNull(host.stateHolder);
        handler.onStateChanged(null, ON_START);
        assertNotNull(host.stateHolder);
        handler.onStateChanged(null, ON_STOP);
        handler.onStateChanged(null, ON_STOP);
        assertEquals(1, disposed[0]);
        assertNull(host.stateHolder);

        EditState edit = new EditState(new EditOrigin("start"));
        edit.primaryIndex = 2;
        edit.currentValue = "edited";
        // The resetter sets both indices to -1 and restores the current value from the edit's
        // origin.
        StateResetter.INSTANCE.apply(null, null, edit, null, null);
        assertEquals("-1 -1 start", edit.primaryIndex + " " + edit.secondaryIndex + " " + edit.currentValue);

        ObservableStateModel model = new ObservableStateModel();
        // Set on the main thread the value applies at once; set from another thread it waits for
        // the main looper.
        model.setPendingFlag(true);
        assertEquals(Boolean.TRUE, model.postedValue.getValue());
        Thread worker = new Thread(() -> model.setPendingFlag(false));
        worker.start();
        worker.join();
        assertEquals(Boolean.TRUE, model.postedValue.getValue());
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, model.postedValue.getValue());
        int inactive = model.getActiveFlags();
        model.activeObserver = new ActiveObserver() { };
        // The active flags with and without an active observer add up to 255.
        assertEquals(255, model.getActiveFlags() + inactive);

        // A listener registered with ValueAnimator is unregistered, and the field is cleared once
        // unregistering returns true.
        DurationScaleObserver observer = new DurationScaleObserver(new AnimationScaleHost());
        observer.scaleListener = new DurationScaleListener(observer.owner);
        ValueAnimator.registerDurationScaleChangeListener(observer.scaleListener);
        assertTrue(observer.unregisterScaleListener());
        assertNull(observer.scaleListener);
    }

    @Test
    public void platformInsets() {
        InsetsWrapper source = InsetsWrapper.wrap(
                new WindowInsets.Builder().setStableInsets(Insets.of(1, 1, 1, 1)).build(), null);
        source.impl.setDisplayData("display");
        PlatformInsetsBuilder builder = new PlatformInsetsBuilder(source);
        // Type 0 supplies a top inset of 24 and type 1 a bottom inset of 48, which merge into
        // system window insets of (0, 24, 0, 48) while the stable insets of 1 come from the
        // source.
        builder.setInsets(0, new InsetValues(0, 24, 0, 0));
        builder.setInsets(1, new InsetValues(0, 0, 0, 48));
        InsetsWrapper built = builder.buildInsets();
        assertEquals(Insets.of(0, 24, 0, 48), built.toWindowInsets().getSystemWindowInsets());
        assertEquals(Insets.of(1, 1, 1, 1), built.toWindowInsets().getStableInsets());
        // The built wrapper shares the builder's pending array, drops the root insets and keeps
        // the source's display data.
        assertTrue(builder.pendingInsets == built.impl.insetsArray && built.impl.rootInsets == null);
        assertEquals("display", built.impl.displayData);
        // A wrapper around null insets still builds non-null WindowInsets.
        assertNotNull(new PlatformInsetsBuilder(InsetsWrapper.wrap(null, null)).buildInsets().toWindowInsets());
    }

    static final int DPAD = InputDevice.SOURCE_DPAD;

    /**
     * Device id 0 leaves the event with no device; any other id attaches a fake device with DPAD
     * sources.
     */
    static KeyEventHolder key(int action, int code, int source, int deviceId) {
        KeyEvent event = new KeyEvent(0, 0, action, code, 0, 0, 1, 0, 0, source);
        ((ShadowInputEvent) Shadow.extract(event)).setDevice(deviceId == 0 ? null
                : InputDeviceBuilder.newBuilder().setId(deviceId).setSources(DPAD).build());
        return new KeyEventHolder(event);
    }

    /**
     * A listener whose only behaviour is its reset callback.
     */
    static Listener listener(Runnable onReset) {
        return new Listener() {
            public void onEvent(String label, long value) { }
            public String getName() { return ""; }
            public void reset() { onReset.run(); }
        };
    }

    static Object run(Object receiver, Object argument, int label, Object value) {
        return new SwitchingLambda(receiver, argument, (byte) label).invoke(value);
    }

    @Test
    public void switchCancels() {
        ChoreographerState state = new ChoreographerState();
        int[] calls = new int[2];
        CallbackEntry live = new CallbackEntry();
        live.removable = new Registration(() -> calls[0]++);
        state.callbacks.add(new WeakRef(live));
        state.callbacks.add(new WeakRef(null));
        CallbackHolder holder = new CallbackHolder(listener(() -> calls[1]++));
        holder.reference.set("observed");
        // Label 0 removes each live callback's registration once, skips cleared weak references,
        // resets the listener, clears the observed reference, marks the state cancelled and
        // empties the list.
        run(state, new CallbackHolderOwner(holder), 0, null);
        assertArrayEquals(new int[] {1, 1}, calls);
        assertTrue(state.cancelled && live.removable == null && state.callbacks.size == 0);
        assertNull(holder.reference.get());
    }

    @Test
    public void switchRemovesMapsAndTimes() {
        FrameCallbackOwner owner = new FrameCallbackOwner();
        PendingFrameCallback pending = new PendingFrameCallback(time -> { throw new AssertionError(); });
        owner.callbacks.add(pending);
        // Label 1 takes the pending callback out of the owner's list.
        run(owner, pending, 1, null);
        assertTrue(owner.callbacks.isEmpty());
        Choreographer.getInstance().postFrameCallback(pending);
        // Label 2 removes the callback from the Choreographer, so advancing 100 ms never runs it;
        // running would throw.
        run(new ChoreographerOwner(Choreographer.getInstance()), pending, 2, null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ListHolder list = new ListHolder();
        list.items.add(listener(() -> { }));
        // Label 10 removes the given listener from the list.
        run(list, list.items.get(0), 10, null);
        assertTrue(list.items.isEmpty());

        List<String> items = List.of("a", "b");
        Converter converter = e -> e + "!";
        Transformer transformer = e -> e + "!";
        for (int label : new int[] {3, 4, 6, 7, 9}) {
            // Labels 3 and 4 use a Converter and 6, 7 and 9 a Transformer; each applies it to the
            // element at the index given by the value, so 1 gives "b!" and 2 is out of bounds.
            assertEquals("b!", run(label < 5 ? converter : transformer, items, label, 1L));
        }
        // Label 11 passes index and element to the mapper; label 12 maps the element at index 0.
        assertEquals("1:b", run((IndexedMapper) (i, e) -> i + ":" + e, items, 11, 1));
        assertEquals("a.", run((Mapper) e -> e + ".", items, 12, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> run(converter, items, 3, 2));

        Invokable same = v -> v;
        TimedCallback first = (TimedCallback) run(same, same, 8, null);
        // Each label 8 call returns a new TimedCallback whose id is one more than the last.
        assertEquals(first.id + 1, ((TimedCallback) run(same, same, 8, null)).id);
    }

    @Test
    public void switchKeys() {
        InputHandler handler = new InputHandler();
        List<Object> moves = new ArrayList<>();
        Dismisser dismisser = moves::add;
        KeyEventHolder backUp = key(ACTION_UP, KEYCODE_BACK, DPAD, 0);
        // Label 5 returns false for a released back key in the default mode; in Selection mode
        // only a released back key returns true, and it dismisses with null.
        assertEquals(false, run(handler, dismisser, 5, backUp));
        handler.mode = InputMode.Selection;
        assertEquals(false, run(handler, dismisser, 5, key(ACTION_DOWN, KEYCODE_BACK, DPAD, 0)));
        assertEquals(false, run(handler, dismisser, 5, key(ACTION_UP, KEYCODE_A, DPAD, 0)));
        assertTrue(moves.isEmpty());
        assertEquals(true, run(handler, dismisser, 5, backUp));
        assertNull(moves.remove(0));

        KeyDispatcher focus = (direction, force) -> moves.add(direction);
        int down = ACTION_DOWN;
        // Label 13 refuses a DPAD key with no device, a key release, a keyboard source, device id
        // -1 with a DPAD source, and a non-DPAD key.
        for (KeyEventHolder rejected : new KeyEventHolder[] {key(down, KEYCODE_DPAD_UP, DPAD, 0),
                key(ACTION_UP, KEYCODE_DPAD_UP, DPAD, 3), key(down, KEYCODE_DPAD_UP, InputDevice.SOURCE_KEYBOARD, 3),
                key(down, KEYCODE_DPAD_UP, DPAD, -1), key(down, KEYCODE_A, DPAD, 3)}) {
            assertEquals(false, run(focus, handler, 13, rejected));
        }
        for (int code : new int[] {KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT,
                KEYCODE_DPAD_CENTER}) {
            assertEquals(true, run(focus, handler, 13, key(down, code, DPAD, 3)));
        }
        // An HDMI-sourced key is accepted even with device id -1.
        assertEquals(true, run(focus, handler, 13, key(down, KEYCODE_DPAD_UP, InputDevice.SOURCE_HDMI, -1)));
        // Up moves 5, down 6, left 3 and right 4, the HDMI up adds another 5, and center is
        // accepted without adding a move.
        assertEquals(List.of(5, 6, 3, 4, 5), moves);
        handler.listener = () -> moves.clear();
        // With a listener set, center invokes it, and here that clears the recorded moves.
        run(focus, handler, 13, key(down, KEYCODE_DPAD_CENTER, DPAD, 3));
        assertTrue(moves.isEmpty());
    }
}
