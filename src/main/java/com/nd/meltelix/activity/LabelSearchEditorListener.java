/*
 * Runs a label search when the keyboard's search action fires, reading the trimmed text from the
 * activity's searchEditText.
 */
package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class LabelSearchEditorListener implements TextView.OnEditorActionListener {
    
    private LabelSearchBarActivity activity;
    
    LabelSearchEditorListener(LabelSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //进行搜索,按钮对应的就是搜索
            String keyword = activity.searchEditText.getText().toString().trim();
            handled = LabelSearchBarActivity.search(activity, keyword);
        }
        // Non-search actions return false so the IME keeps its default behavior; a search reports
        // as handled whatever LabelSearchBarActivity.search returned.
        return handled;
    }
}
