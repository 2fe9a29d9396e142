package com.android.launcher3.appprediction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of predicted apps at the top of the drawer.
 */
public class PredictionRowView extends LinearLayout {
    public boolean showPredictions;

    public PredictionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshVisibility() {
        setVisibility(showPredictions ? VISIBLE : GONE);
    }
}
