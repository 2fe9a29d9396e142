/*
 * Runs one of fourteen behaviours behind a single Invokable, chosen by the label byte given at
 * construction. Each branch of invoke casts receiver and argument to the types it needs. The
 * branches tear down frame callbacks and listeners under their owners' locks, look up a list
 * element by index and pass it to a function, filter and route key events, or build a
 * TimedCallback with a sequential id. Locking is done through each owner's own lock object, plus
 * one global lock for id generation.
 */
package hype;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.List;

/** Runs one of several lambda bodies, chosen by {@code label}. */
public final class SwitchingLambda implements Invokable {
    /**
     * Labels 0 to 12 have their own cases; any other value falls through to the default D-pad
     * handling.
     */
    public final byte label;
    /**
     * Receiver and argument are untyped, so a label paired with the wrong objects fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object receiver;
    public final Object argument;

    public SwitchingLambda(Object receiver, Object argument, byte label) {
        this.label = label;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * The incoming obj is ignored; removal happens under the owner's lock so it cannot interleave
     * with other code that locks the same object.
     */
    private final Object unregisterCallback(Object obj) {
        FrameCallbackOwner frameCallbackOwner = (FrameCallbackOwner)this.receiver;
        PendingFrameCallback frameCallback = (PendingFrameCallback)this.argument;
        synchronized (frameCallbackOwner.lock) {
            frameCallbackOwner.callbacks.remove(frameCallback);
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Mirrors unregisterCallback but for a listener list; obj is unused.
     */
    private final Object removeListener(Object obj) {
        ListHolder listHolder = (ListHolder)this.receiver;
        Listener listener = (Listener)this.argument;
        synchronized (listHolder.lock) {
            listHolder.items.remove(listener);
        }
        return VoidResult.INSTANCE;
    }

    /**
     * The id is read and post-incremented inside the global lock, so concurrent calls never share
     * an id: with nextId at 7, this call gets 7 and leaves 8.
     */
    private final Object createTimedCallback(Object obj) {
        FrameTime frameTime = (FrameTime)obj;
        long l;
        synchronized (FrameIdGenerator.lock) {
            l = FrameIdGenerator.nextId++;
        }
        return new TimedCallback(
                l, frameTime, (Invokable) this.receiver,
                (Invokable) this.argument
        );
    }

    @Override
    public final Object invoke(Object object) {
        // Starts true and is lowered only by the key-handling branches when they decline an event.
        boolean retval = true;
        switch (this.label) {
            // Marks the state cancelled, then unregisters each entry still reachable through its
            // weak reference and nulls its registration so it is not unregistered twice. Cleared
            // references are skipped, and the list is emptied before the lock is released.
            case 0: {
                ChoreographerState choreographerState = (ChoreographerState)this.receiver;
                synchronized (choreographerState.lock) {
                    choreographerState.cancelled = true;
                    CallbackList callbackList =
                            choreographerState.callbacks;
                    // Only the first size slots of the backing array are read.
                    Object[] elements = callbackList.elements;
                    int size = callbackList.size;
                    for (int i = 0; i < size; i++) {
                        CallbackEntry callbackEntry =
                                (CallbackEntry) ((WeakRef) elements[i]).get();
                        if (callbackEntry != null) {
                            Registration removable = callbackEntry.removable;
                            if (removable != null) {
                                callbackEntry.unregister(removable);
                                callbackEntry.removable = null;
                            }
                        }
                    }
                    choreographerState.callbacks.clear();
                }
                // Holder cleanup runs after the lock is released.
                CallbackHolder holder = ((CallbackHolderOwner)this.argument).holder;
                holder.reference.set(null);
                holder.listener.reset();
                return VoidResult.INSTANCE;
            }
            case 1: {
                return this.unregisterCallback(object);
            }
            // Unlike case 1, this removes the callback from the platform Choreographer rather than
            // from a local list.
            case 2: {
                ChoreographerOwner choreographerOwner =
                        (ChoreographerOwner)this.receiver;
                Choreographer choreographer =
                        (Choreographer)choreographerOwner.choreographer;
                choreographer.removeFrameCallback((PendingFrameCallback)this.argument);
                return VoidResult.INSTANCE;
            }
            // The input is a Number index into the list, and list.get throws for an out-of-range
            // index. With object 2 and a list of three, the converter gets the last element.
            case 3: {
                int n = ((Number)object).intValue();
                Converter converter = (Converter)this.receiver;
                List list = (List) this.argument;
                return converter.invoke(list.get(n));
            }
            case 4: {
                int n = ((Number)object).intValue();
                Converter converter = (Converter)this.receiver;
                List list = (List) this.argument;
                return converter.invoke(list.get(n));
            }
            // Returns true only in Selection mode when the key is BACK and the event type is 1,
            // after dismissing with null; otherwise returns false.
            case 5: {
                KeyEvent event = ((KeyEventHolder)object).event;
                InputHandler handler = (InputHandler)this.receiver;
                if (handler.getMode() == InputMode.Selection) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                            && KeyUtils.getEventType(event) == 1) {
                        ((Dismisser)this.argument).dismiss(null);
                    } else
                        retval = false;
                } else
                    retval = false;
                return retval;
            }
            case 6: {
                int n = ((Number)object).intValue();
                Transformer transformer = (Transformer)this.receiver;
                List list = (List) this.argument;
                return transformer.invoke(list.get(n));
            }
            case 7: {
                int n = ((Number)object).intValue();
                Transformer transformer = (Transformer)this.receiver;
                List list = (List) this.argument;
                return transformer.invoke(list.get(n));
            }
            case 8: {
                return this.createTimedCallback(object);
            }
            case 9: {
                int n = ((Number)object).intValue();
                Transformer transformer = (Transformer)this.receiver;
                List list = (List) this.argument;
                return transformer.invoke(list.get(n));
            }
            case 10: {
                return this.removeListener(object);
            }
            // Unlike the other indexed cases, the mapper receives the index as well as the
            // element.
            case 11: {
                int n = ((Number)object).intValue();
                IndexedMapper indexedMapper =
                        (IndexedMapper)this.receiver;
                List list = (List) this.argument;
                return indexedMapper.invoke(n, list.get(n));
            }
            case 12: {
                int n = ((Number)object).intValue();
                Mapper mapper = (Mapper)this.receiver;
                List list = (List) this.argument;
                return mapper.invoke(list.get(n));
            }
            // Declines events with no device, devices without a D-pad source, virtual devices
            // unless the source is exactly HDMI, event types other than 2, and keyboard-sourced
            // events.
            default: {
                KeyEvent event = ((KeyEventHolder)object).event;
                KeyDispatcher dispatcher = (KeyDispatcher)this.receiver;
                InputDevice inputDevice = event.getDevice();
                if (inputDevice == null
                        || !inputDevice.supportsSource(InputDevice.SOURCE_DPAD)
                        || (inputDevice.isVirtual()
                        && event.getSource() != InputDevice.SOURCE_HDMI)
                        || KeyUtils.getEventType(event) != 2
                        || event.getSource() == InputDevice.SOURCE_KEYBOARD) {
                    retval = false;
                } else if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_UP, event)) {
                    // Directions map to sendKey codes: up 5, down 6, left 3, right 4.
                    retval = dispatcher.sendKey(5, true);
                } else if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_DOWN, event)) {
                    retval = dispatcher.sendKey(6, true);
                } else if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_LEFT, event)) {
                    retval = dispatcher.sendKey(3, true);
                } else if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_RIGHT, event)) {
                    retval = dispatcher.sendKey(4, true);
                } else if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_CENTER, event)) {
                    // Center calls the listener's onBack if one is set and returns true even when
                    // none is.
                    InputListener listener = ((InputHandler)this.argument).listener;
                    if (listener != null) {
                        listener.onBack();
                    }
                } else
                    retval = false;
                return retval;
            }
        }
    }
}
