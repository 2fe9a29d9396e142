package hype;

import android.view.View;

import com.android.internal.graphics.drawable.BackgroundBlurDrawable;
import com.android.launcher3.LauncherRootView;

/**
 * Tries to set the blur effect when the root view is attached, handling a failure.
 */
public final class BlurAttachListener implements View.OnAttachStateChangeListener {
    public final WallpaperZoomHelper holder;
    public final LauncherRootView rootView;

    public BlurAttachListener(WallpaperZoomHelper holder, LauncherRootView rootView) {
        this.holder = holder;
        this.rootView = rootView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        try {
            BackgroundBlurDrawable backgroundDrawable = rootView.getViewRootImpl()
                    .createBackgroundBlurDrawable();
            // Starts with radius 0, so no visible blur until a radius is set elsewhere.
            backgroundDrawable.setBlurRadius(0);
            holder.backgroundDrawable = backgroundDrawable;
        } catch (Throwable ignoreRedundantDrawable) {
            // if this fails, just don't apply blur
        }
        // Runs even when creation failed, applying whatever drawable the holder already had,
        // possibly null.
        rootView.setBackground(holder.backgroundDrawable);
    }

    /**
     * Nothing is undone on detach; the holder keeps its drawable.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
