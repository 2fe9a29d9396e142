package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A strip along the list's edge: dragging on it jumps the list to the row at the same share of
 * its length.
 */
public class RecyclerViewFastScroller extends View {
    public boolean isDragging;
    public ListView list;

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                // fall through: the touch point already picks a row
            case MotionEvent.ACTION_MOVE:
                if (isDragging && list != null && list.getCount() > 0 && getHeight() > 0) {
                    float share = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                    list.setSelection(Math.round(share * (list.getCount() - 1)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
