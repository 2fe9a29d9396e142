package com.android.launcher3.allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.android.launcher3.views.RecyclerViewFastScroller;

import hype.AppsAdapter;
import hype.GroupBackgroundDrawer;

/**
 * The drawer's list of app titles, drawn over a background that shows at the top of the list;
 * search results are drawn as one group on a rounded background.
 */
public class AllAppsRecyclerView extends ListView {
    public RecyclerViewFastScroller fastScroller;
    public AllAppsBackgroundDrawable backgroundDrawable;
    public GroupBackgroundDrawer resultsBackground;
    public final LayoutHelper layoutHelper = new LayoutHelper();
    /** The row asked for by scrollToPosition until the next layout shows it, else -1. */
    private int pendingPosition = -1;

    public AllAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToPosition(int position) {
        setSelection(position);
        pendingPosition = position;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        pendingPosition = -1;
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
        AppsAdapter adapter = (AppsAdapter) getAdapter();
        if (adapter != null && adapter.state.results != null) {
            if (resultsBackground == null) {
                resultsBackground = new GroupBackgroundDrawer(getContext(), false, false, false, false);
            }
            // Only the group's outer corners are rounded: the first result's top, the last's bottom.
            for (int i = 0; i < getChildCount(); i++) {
                int position = getFirstVisiblePosition() + i;
                resultsBackground.roundTopLeft = resultsBackground.roundTopRight = position == 0;
                resultsBackground.roundBottomLeft = resultsBackground.roundBottomRight = position == adapter.getCount() - 1;
                resultsBackground.updateCornerRadii();
                resultsBackground.draw(canvas, getChildAt(i));
            }
        }
        super.dispatchDraw(canvas);
    }

    public final class LayoutHelper {
        /**
         * True when the first row is shown with its top edge not scrolled past the list's top, or
         * asked for by scrollToPosition(0) and not laid out yet.
         */
        public boolean isScrolledToTop() {
            if (pendingPosition >= 0) {
                return pendingPosition == 0;
            }
            return getFirstVisiblePosition() == 0
                    && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
        }
    }
}
