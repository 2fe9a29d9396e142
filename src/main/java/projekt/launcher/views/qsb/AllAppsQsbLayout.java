package projekt.launcher.views.qsb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The drawer's search box holder.
 */
public class AllAppsQsbLayout extends FrameLayout {
    /** While set, moves jump instead of animating. */
    public boolean suppressAnimations;

    public AllAppsQsbLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the box to y, over 150 ms when animate is asked and animations are not suppressed.
     */
    public void moveTo(float y, boolean animate) {
        animate().cancel();
        if (animate && !suppressAnimations) {
            animate().translationY(y).setDuration(150);
        } else {
            setTranslationY(y);
        }
    }
}
