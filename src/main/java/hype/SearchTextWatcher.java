package hype;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import projekt.launcher.views.qsb.FallbackAppsSearchView;

/**
 * Listens to the drawer's search field: each edit searches for the new text, an emptied field
 * clears the results; the search key, leaving the field and back on an empty field close the
 * keyboard.
 */
public class SearchTextWatcher implements TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {
    public String query;
    public SearchController controller;
    public FallbackAppsSearchView searchView;
    public FallbackAppsSearchView editor;
    public Host host;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        query = s.toString();
        SearchViewCallbacks callbacks = searchView;
        if (query.isEmpty()) {
            controller.setSearching(true);
            callbacks.clearSearchResults();
        } else {
            callbacks.dispatchQuery();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        hideKeyboard();
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard();
        }
    }

    /**
     * Back on an empty field leaves it; otherwise the keyboard handles back as usual.
     */
    public boolean onBackKey() {
        if (query == null || query.isEmpty()) {
            editor.clearFocus();
        }
        return false;
    }

    private void hideKeyboard() {
        new Handler(Looper.getMainLooper(), new NotificationMessageHandler(host))
                .obtainMessage(1, editor.getWindowToken()).sendToTarget();
    }
}
