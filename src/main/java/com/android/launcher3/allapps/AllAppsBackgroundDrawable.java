/*
 * Paints its bounds in one colour read once from DrawableFactory at construction; draw scales that
 * colour's own alpha by the alpha kept in State, which setAlpha changes and getAlpha reports.
 */
package com.android.launcher3.allapps;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.android.launcher3.graphics.DrawableFactory;

/**
 * The drawer list's background: the factory's background colour, faded by the drawable's alpha.
 */
public class AllAppsBackgroundDrawable extends Drawable {
    public final State state;
    /** The running fade, if any. */
    public ObjectAnimator alphaAnimator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AllAppsBackgroundDrawable(Context context) {
        state = new State(DrawableFactory.getInstance(context).backgroundColor);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(state.color);
        // Both alphas run from 0 to 255, so their product over 255 combines them: colour alpha 204
        // and state alpha 128 give 204 * 128 / 255 = 102 after integer division.
        paint.setAlpha(Color.alpha(state.color) * state.alpha / 255);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Redraws only when the value actually changes.
        if (state.alpha != alpha) {
            state.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return state.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent since the drawn alpha can fall below 255.
        return PixelFormat.TRANSLUCENT;
    }

    public static final class State {
        public final int color;
        public int alpha = 255;

        State(int color) {
            this.color = color;
        }
    }
}
