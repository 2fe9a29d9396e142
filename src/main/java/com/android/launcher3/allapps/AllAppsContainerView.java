package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.launcher3.LauncherUtilities;
import com.android.launcher3.appprediction.PredictionsFloatingHeader;
import com.android.launcher3.views.RecyclerViewFastScroller;

import projekt.launcher.R;
import projekt.launcher.views.qsb.AllAppsQsbLayout;

/**
 * The app drawer: the predictions header on top, the search box under it and the apps list below
 * both, with the fast scroller along its end edge.
 */
public class AllAppsContainerView extends FrameLayout {
    public PredictionsFloatingHeader predictionsHeader;
    public AllAppsQsbLayout qsbLayout;
    public AllAppsRecyclerView appsList;
    /**
     * Set while search results are shown: once the search is cleared the list goes back to its
     * first row and its place under the header.
     */
    public boolean pendingScrollReset;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        predictionsHeader = findViewById(R.id.predictions_header);
        qsbLayout = findViewById(R.id.search_container);
        appsList = findViewById(R.id.apps_list_view);
        RecyclerViewFastScroller scroller = findViewById(R.id.fast_scroller);
        scroller.list = appsList;
        appsList.fastScroller = scroller;
    }

    /**
     * Puts the search box under the predictions header (animated when asked) and the list under
     * the search box; with resetScroll the list also goes back to its first row.
     */
    public void updateAppsPosition(boolean resetScroll, boolean animate) {
        if (resetScroll) {
            appsList.scrollToPosition(0);
        }
        int top = predictionsHeader == null ? 0 : predictionsHeader.contentHeight;
        qsbLayout.moveTo(top, animate);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) appsList.getLayoutParams();
        params.topMargin = top + qsbLayout.getLayoutParams().height;
        appsList.setLayoutParams(params);
    }

    /**
     * The header height changed: drawer folders whose tab is gone go back to the main tab, and
     * the search box and list move to the new header height.
     */
    public void resetInvalidFolderTabs() {
        LauncherUtilities.resetInvalidFolderTabs();
        updateAppsPosition(false, true);
    }
}
