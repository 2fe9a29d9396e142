package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import hype.SearchTextWatcher;

/**
 * An EditText that can open the keyboard once it is first laid out and hands the back key to its
 * watcher before the keyboard sees it.
 */
public class ExtendedEditText extends EditText {
    public boolean showImeAfterFirstLayout = true;
    public SearchTextWatcher editorWatcher;

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && editorWatcher != null && editorWatcher.onBackKey()) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (showImeAfterFirstLayout) {
            showImeAfterFirstLayout = false;
            if (requestFocus()) {
                getContext().getSystemService(InputMethodManager.class).showSoftInput(this, 0);
            }
        }
    }
}
