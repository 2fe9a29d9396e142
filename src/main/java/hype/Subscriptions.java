/*
 * Each subscribe wraps the listener, adds the wrapper to the channel's own listener list and
 * records channel and wrapper at matching indexes; unsubscribeAll walks those indexes to remove
 * exactly those wrappers.
 */
package hype;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The event subscriptions one owner holds, to be dropped together. Tag 13 (views): events posted
 * off the main thread reach the listener on the main thread.
 */
public class Subscriptions {
    private final byte tag;
    private final ArrayList<LauncherEvents> channels = new ArrayList<>();
    private final ArrayList<Consumer<Object>> listeners = new ArrayList<>();

    public Subscriptions(byte tag) {
        this.tag = tag;
    }

    public void subscribe(LauncherEvents channel, Consumer<Object> listener) {
        Consumer<Object> target;
        // Only tag 13 is handled; any other tag throws before anything is registered.
        switch (tag) {
            case 13: {
                Handler main = new Handler(Looper.getMainLooper());
                target = value -> {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        listener.accept(value);
                    } else {
                        main.post(() -> listener.accept(value));
                    }
                };
                break;
            }
            default:
                throw new IllegalArgumentException("tag " + tag);
        }
        channel.listeners.add(target);
        channels.add(channel);
        listeners.add(target);
        // A channel that already holds a last value replays it to the new wrapper at once.
        if (channel.last != null) {
            target.accept(channel.last);
        }
    }

    public void unsubscribeAll() {
        // Index i of channels pairs with index i of listeners, so both lists grow and clear
        // together.
        for (int i = 0; i < channels.size(); i++) {
            channels.get(i).listeners.remove(listeners.get(i));
        }
        channels.clear();
        listeners.clear();
    }
}
