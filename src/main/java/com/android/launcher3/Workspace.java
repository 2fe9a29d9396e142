package com.android.launcher3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

import hype.Host;

/** The home screen (desktop pages, under the app drawer): holds the items bound to it and runs tasks deferred until it is free. */
public class Workspace extends FrameLayout {
    public final Host host;
    public final ArrayList<Object> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        host = Host.get(context);
    }

    public void bindItems(ArrayList<?> newItems) {
        items.addAll(newItems);
    }

    /** Runs the task after the work queued now, or before it with atFront set. */
    public void deferTask(boolean atFront, Runnable task) {
        if (atFront) {
            handler.postAtFrontOfQueue(task);
        } else {
            handler.post(task);
        }
    }
}
