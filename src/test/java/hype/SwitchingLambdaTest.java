package hype;

import static org.junit.Assert.*;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowInputEvent;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SwitchingLambdaTest {
    private static KeyEventHolder key(int action, int code, int source, InputDevice device) {
        KeyEvent event = new KeyEvent(0, 0, action, code, 0, 0, 1, 0, 0, source);
        ((ShadowInputEvent) Shadow.extract(event)).setDevice(device);
        return new KeyEventHolder(event);
    }

    private static Listener listener(Runnable onReset) {
        return new Listener() {
            public void onEvent(String label, long value) { }
            public String getName() { return "l"; }
            public void reset() { onReset.run(); }
        };
    }

    private static Object run(Object receiver, Object argument, int label, Object value) {
        return new SwitchingLambda(receiver, argument, (byte) label).invoke(value);
    }

    @Test
    public void cancelUnregistersLiveEntriesAndResetsHolder() {
        ChoreographerState state = new ChoreographerState();
        int[] removed = new int[1];
        CallbackEntry live = new CallbackEntry();
        live.removable = new Registration(() -> removed[0]++);
        state.callbacks.add(new WeakRef(live));
        state.callbacks.add(new WeakRef(null));
        boolean[] reset = new boolean[1];
        CallbackHolder holder = new CallbackHolder(listener(() -> reset[0] = true));
        holder.reference.set("observed");
        assertSame(VoidResult.INSTANCE, run(state, new CallbackHolderOwner(holder), 0, null));
        assertTrue(state.cancelled);
        assertEquals(1, removed[0]);
        assertNull(live.removable);
        assertEquals(0, state.callbacks.size);
        assertNull(holder.reference.get());
        assertTrue(reset[0]);
    }

    @Test
    public void callbacksAndListenersAreRemoved() {
        FrameCallbackOwner owner = new FrameCallbackOwner();
        PendingFrameCallback pending = new PendingFrameCallback(time -> { throw new AssertionError("ran"); });
        owner.callbacks.add(pending);
        run(owner, pending, 1, null);
        assertTrue(owner.callbacks.isEmpty());

        Choreographer.getInstance().postFrameCallback(pending);
        run(new ChoreographerOwner(Choreographer.getInstance()), pending, 2, null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        ListHolder list = new ListHolder();
        Listener listener = listener(() -> { });
        list.items.add(listener);
        run(list, listener, 10, null);
        assertTrue(list.items.isEmpty());
    }

    @Test
    public void indexedCasesMapTheElementAtTheIndex() {
        List<String> items = List.of("a", "b");
        Converter converter = element -> element + "!";
        Transformer transformer = element -> element + "?";
        Mapper mapper = element -> element + ".";
        assertEquals("b!", run(converter, items, 3, 1));
        assertEquals("a!", run(converter, items, 4, 0L));
        for (int label : new int[] {6, 7, 9}) {
            assertEquals("b?", run(transformer, items, label, 1));
        }
        IndexedMapper indexed = (index, element) -> index + ":" + element;
        assertEquals("1:b", run(indexed, items, 11, 1));
        assertEquals("a.", run(mapper, items, 12, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> run(mapper, items, 12, 2));
    }

    @Test
    public void timedCallbacksGetConsecutiveIds() {
        Invokable onFrame = value -> value;
        Invokable onCancel = value -> null;
        FrameTime time = new FrameTime(5);
        TimedCallback first = (TimedCallback) run(onFrame, onCancel, 8, time);
        TimedCallback second = (TimedCallback) run(onFrame, onCancel, 8, time);
        assertEquals(first.id + 1, second.id);
        assertSame(time, first.time);
        assertSame(onFrame, first.onFrame);
        assertSame(onCancel, first.onCancel);
    }

    @Test
    public void backKeyDismissesOnlyInSelection() {
        InputHandler handler = new InputHandler();
        List<Object> dismissed = new ArrayList<>();
        Dismisser dismisser = dismissed::add;
        KeyEventHolder backUp = key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, InputDevice.SOURCE_KEYBOARD, null);
        assertEquals(false, run(handler, dismisser, 5, backUp));
        handler.mode = InputMode.Selection;
        assertEquals(false, run(handler, dismisser, 5,
                key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, InputDevice.SOURCE_KEYBOARD, null)));
        assertEquals(false, run(handler, dismisser, 5,
                key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, InputDevice.SOURCE_KEYBOARD, null)));
        assertTrue(dismissed.isEmpty());
        assertEquals(true, run(handler, dismisser, 5, backUp));
        assertEquals(1, dismissed.size());
    }

    @Test
    public void dpadKeysMoveFocusAndCenterCallsListener() {
        InputDevice dpad = InputDeviceBuilder.newBuilder().setId(3).setSources(InputDevice.SOURCE_DPAD).build();
        InputDevice virtual = InputDeviceBuilder.newBuilder().setId(-1).setSources(InputDevice.SOURCE_DPAD).build();
        List<Integer> moves = new ArrayList<>();
        KeyDispatcher focus = (direction, force) -> moves.add(direction);
        InputHandler handler = new InputHandler();
        int down = KeyEvent.ACTION_DOWN;
        int source = InputDevice.SOURCE_DPAD;
        assertEquals(false, run(focus, handler, 13, key(down, KeyEvent.KEYCODE_DPAD_UP, source, null)));
        assertEquals(false, run(focus, handler, 13, key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP, source, dpad)));
        assertEquals(false, run(focus, handler, 13,
                key(down, KeyEvent.KEYCODE_DPAD_UP, InputDevice.SOURCE_KEYBOARD, dpad)));
        assertEquals(false, run(focus, handler, 13, key(down, KeyEvent.KEYCODE_DPAD_UP, source, virtual)));
        assertTrue(moves.isEmpty());
        int[] codes = {KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT};
        for (int code : codes) {
            assertEquals(true, run(focus, handler, 13, key(down, code, source, dpad)));
        }
        assertEquals(true, run(focus, handler, 13, key(down, KeyEvent.KEYCODE_DPAD_UP, InputDevice.SOURCE_HDMI, virtual)));
        assertEquals(List.of(5, 6, 3, 4, 5), moves);
        assertEquals(true, run(focus, handler, 13, key(down, KeyEvent.KEYCODE_DPAD_CENTER, source, dpad)));
        int[] backs = new int[1];
        handler.listener = () -> backs[0]++;
        assertEquals(true, run(focus, handler, 13, key(down, KeyEvent.KEYCODE_DPAD_CENTER, source, dpad)));
        assertEquals(1, backs[0]);
        assertEquals(false, run(focus, handler, 13, key(down, KeyEvent.KEYCODE_A, source, dpad)));
    }
}
