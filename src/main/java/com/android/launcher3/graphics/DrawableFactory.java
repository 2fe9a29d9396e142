package com.android.launcher3.graphics;

import android.content.Context;

import projekt.launcher.R;

/**
 * One per process: the colours the app's drawables are made with, read from the resources once.
 */
public class DrawableFactory {
    private static DrawableFactory instance;
    public final int backgroundColor;

    private DrawableFactory(Context context) {
        backgroundColor = context.getColor(R.color.all_apps_background);
    }

    public static synchronized DrawableFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DrawableFactory(context.getApplicationContext());
        }
        return instance;
    }
}
