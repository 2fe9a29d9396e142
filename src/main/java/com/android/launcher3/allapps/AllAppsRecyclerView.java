package com.android.launcher3.allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.android.launcher3.views.RecyclerViewFastScroller;

/**
 * The drawer's list of app titles, drawn over a background that shows at the top of the list.
 */
public class AllAppsRecyclerView extends ListView {
    public RecyclerViewFastScroller fastScroller;
    public AllAppsBackgroundDrawable backgroundDrawable;
    public final LayoutHelper layoutHelper = new LayoutHelper();

    public AllAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToPosition(int position) {
        setSelection(position);
    }

    public void invalidateBackground() {
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidateBackground();
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return who == backgroundDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    public final class LayoutHelper {
        /**
         * True when the first row is shown with its top edge not scrolled past the list's top.
         */
        public boolean isScrolledToTop() {
            return getFirstVisiblePosition() == 0
                    && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
        }
    }
}
