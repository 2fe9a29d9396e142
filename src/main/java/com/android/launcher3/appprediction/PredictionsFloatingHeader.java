package com.android.launcher3.appprediction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import projekt.launcher.R;

/**
 * The drawer header holding the predictions row; contentHeight is the room it takes above the
 * search box.
 */
public class PredictionsFloatingHeader extends FrameLayout {
    public boolean predictionsVisible;
    public PredictionRowView predictionRow;
    public int contentHeight;

    public PredictionsFloatingHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        predictionRow = findViewById(R.id.prediction_row);
        updateContentHeight();
    }

    /**
     * The row's set height while it is shown, else 0 (it need not be laid out yet).
     */
    public void updateContentHeight() {
        contentHeight = predictionRow.getVisibility() == VISIBLE ? predictionRow.getLayoutParams().height : 0;
    }
}
