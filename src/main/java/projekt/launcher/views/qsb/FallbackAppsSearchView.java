/*
 * A search text field for the all-apps drawer that sends typed queries to a search controller and
 * resets the apps list around results. bindSearchViews must run before the other methods, because
 * it stores the QSB layout, search state, recycler view and apps container they read. It also
 * connects the shared SearchTextWatcher as text, editor-action and focus listener and gives it a
 * new SearchController. dispatchQuery posts the watcher's current query to that controller's
 * handler. clearSearchResults drops results, resets scroll and background, and hides predictions.
 * Event subscriptions exist only while the view is attached to a window.
 */
package projekt.launcher.views.qsb;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.launcher3.ExtendedEditText;
import com.android.launcher3.LauncherUtilities;
import com.android.launcher3.allapps.AllAppsBackgroundDrawable;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsRecyclerView;
import com.android.launcher3.appprediction.PredictionRowView;
import com.android.launcher3.appprediction.PredictionsFloatingHeader;
import com.android.launcher3.graphics.DrawableFactory;
import com.android.launcher3.views.RecyclerViewFastScroller;

import hype.AppsAdapter;
import hype.DrawableProperties;
import hype.Host;
import hype.LauncherEvents;
import hype.SearchController;
import hype.SearchEventHandler;
import hype.SearchRequest;
import hype.SearchState;
import hype.SearchTextWatcher;
import hype.SearchViewCallbacks;
import hype.Subscriptions;

import java.util.ArrayList;

public class FallbackAppsSearchView extends ExtendedEditText implements SearchViewCallbacks {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Length in milliseconds of the background alpha animation started by
     * scrollToTopAndFadeBackground.
     */
    private static final int QSB_ALPHA_DURATION = 150;

    public SearchState searchState;
    public AllAppsContainerView appsContainer;
    public AllAppsRecyclerView appsRecyclerView;
    public AllAppsQsbLayout qsbLayout;

    /**
     * Filled in onAttachedToWindow and emptied in onDetachedFromWindow.
     */
    public final Subscriptions subscriptions;
    public final SearchTextWatcher searchWatcher;

    public FallbackAppsSearchView(Context context) {
        this(context, null);
    }

    public FallbackAppsSearchView(Context context, AttributeSet set) {
        super(context, set, 0);
        showImeAfterFirstLayout = false;
        subscriptions = new Subscriptions((byte) 13);
        searchWatcher = new SearchTextWatcher();
    }

    /**
     * Does nothing when the container has no predictions header or the header already has the
     * requested value. Otherwise it updates the header flag and, only if it differs, the row flag,
     * refreshing the row's visibility. It then recomputes the header height.
     */
    public final void setPredictionsVisible(boolean visible) {
        PredictionsFloatingHeader header = appsContainer.predictionsHeader;
        if (header != null && visible != header.predictionsVisible) {
            header.predictionsVisible = visible;

            PredictionRowView row = header.predictionRow;
            if (visible != row.showPredictions) {
                row.showPredictions = visible;
                row.refreshVisibility();
            }

            int previousHeight = header.contentHeight;
            header.updateContentHeight();
            // Folder tabs are reset only when the recomputed header height differs from the
            // previous one.
            if (header.contentHeight != previousHeight) {
                Host.get(header.getContext()).allAppsContainer.resetInvalidFolderTabs();
            }
        }
    }

    /**
     * When results are already null, nothing happens: no scroll, no background change and no
     * prediction update.
     */
    public final void clearSearchResults() {
        var state = searchState;
        ArrayList results = state.results;
        boolean modified = false;
        if (results != null) {
            state.results = null;
            state.clearResults();
            modified = true;
        }

        if (modified) {
            scrollToTopAndFadeBackground();
            setPredictionsVisible(false);

            var qsbLayout = this.qsbLayout;
            // Animations on the QSB layout are suppressed only for the pending position update and
            // re-enabled right after it.
            qsbLayout.suppressAnimations = true;

            var appsContainer = this.appsContainer;
            // The pending reset is consumed once. A later clear with the flag false skips
            // updateAppsPosition.
            if (appsContainer.pendingScrollReset) {
                appsContainer.updateAppsPosition(true, false);
                appsContainer.pendingScrollReset = false;
            }

            qsbLayout.suppressAnimations = false;
        }
    }

    public final void dispatchQuery() {
        var watcher = searchWatcher;
        // TextUtils.isEmpty is true for both null and "", so neither reaches the controller.
        if (TextUtils.isEmpty(watcher.query)) return;

        watcher.controller.setSearching(false);

        Handler handler = watcher.controller.handler;
        // Replace any pending search request with the current query
        handler.removeMessages(100);
        // Message code 100 carries a SearchRequest pairing the query text with the view that
        // issued it. The handler processes it on its own looper.
        Message.obtain(handler, 100, new SearchRequest(watcher.query, watcher.searchView)).sendToTarget();
    }

    public final void scrollToTopAndFadeBackground() {
        var recyclerView = this.appsRecyclerView;

        // Jump straight to the top instead of animating the scroll.
        RecyclerViewFastScroller scroller = recyclerView.fastScroller;
        if (scroller != null) {
            scroller.isDragging = false;
        }
        // Scroll position is set directly, with the fast scroller's drag flag cleared first.
        recyclerView.scrollToPosition(0);

        // At the top, the background is animated up to full alpha 255. Anywhere else, it is hidden
        // at once with alpha 0.
        if (recyclerView.layoutHelper.isScrolledToTop()) {
            // The drawable is created lazily at alpha 0 with the recycler view as its callback. On
            // first use it animates from 0 to 255 over 150 ms.
            if (recyclerView.backgroundDrawable == null) {
                DrawableFactory.getInstance(recyclerView.getContext());
                recyclerView.backgroundDrawable = new AllAppsBackgroundDrawable(recyclerView.getContext());
                recyclerView.backgroundDrawable.setAlpha(0);
                recyclerView.backgroundDrawable.setCallback(recyclerView);
                recyclerView.invalidateBackground();
            }

            AllAppsBackgroundDrawable drawable = recyclerView.backgroundDrawable;
            if (drawable.state.alpha != 255) {
                if (drawable.alphaAnimator != null) {
                    drawable.alphaAnimator.cancel();
                }
                // Any running animator is cancelled before a new one starts, so only one drives
                // the alpha at a time.
                drawable.alphaAnimator = null;

                drawable.alphaAnimator = ObjectAnimator.ofInt(drawable, DrawableProperties.ALPHA, 255);
                drawable.alphaAnimator.setDuration(QSB_ALPHA_DURATION);
                drawable.alphaAnimator.start();
            }
        } else {
            // Skipped when there is no drawable yet or it is already fully transparent.
            if (recyclerView.backgroundDrawable != null &&
                    recyclerView.backgroundDrawable.state.alpha != 0) {
                AllAppsBackgroundDrawable drawable = recyclerView.backgroundDrawable;
                if (drawable.alphaAnimator != null) {
                    drawable.alphaAnimator.cancel();
                }
                drawable.alphaAnimator = null;
                recyclerView.backgroundDrawable.setAlpha(0);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each event stream gets its own SearchEventHandler bound to this view, distinguished by
        // its byte argument.
        subscriptions.subscribe(LauncherEvents.PRIMARY, new SearchEventHandler(this, (byte) 0));
        subscriptions.subscribe(LauncherEvents.SECONDARY, new SearchEventHandler(this, (byte) 1));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }

    /**
     * The apps container comes from the Host for this context, not from the arguments. The
     * watcher's editor is this view, so the editor and watcher reference each other.
     */
    public final void bindSearchViews(final AllAppsQsbLayout qsbLayout,
                                      final SearchState searchState,
                                      final AllAppsRecyclerView appsRecyclerView) {
        this.qsbLayout = qsbLayout;
        this.searchState = searchState;
        appsContainer = Host.get(getContext()).allAppsContainer;
        this.appsRecyclerView = appsRecyclerView;

        AppsAdapter adapter = (AppsAdapter) appsRecyclerView.getAdapter();
        SearchController controller = new SearchController(getContext());

        searchWatcher.searchView = this;
        searchWatcher.host = Host.get(getContext());
        searchWatcher.editor = this;
        addTextChangedListener(searchWatcher);
        searchWatcher.editor.setOnEditorActionListener(searchWatcher);
        FallbackAppsSearchView editor = searchWatcher.editor;
        editor.editorWatcher = searchWatcher;
        editor.setOnFocusChangeListener(searchWatcher);
        searchWatcher.controller = controller;
    }

    /**
     * No-op below Android 10, where getTextCursorDrawable is unavailable. On newer versions the
     * color is unboxed, so it must be non-null.
     */
    public final void setCursorTint(Integer color) {
        if (LauncherUtilities.isAndroid10Plus) {
            getTextCursorDrawable().setTint(color);
        }
    }
}
