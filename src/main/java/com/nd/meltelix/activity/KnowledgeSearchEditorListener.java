/*
 * Runs a knowledge search when the keyboard's search action fires, passing the trimmed text of the
 * activity's searchEditText to KnowledgeSearchBarActivity.search.
 */
package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class KnowledgeSearchEditorListener implements TextView.OnEditorActionListener {
    
    private KnowledgeSearchBarActivity activity;
    
    KnowledgeSearchEditorListener(KnowledgeSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //进行搜索,按钮对应的就是搜索
            String keyword = activity.searchEditText.getText().toString().trim();
            handled = KnowledgeSearchBarActivity.search(activity, keyword);
        }
        // Other actions return false so default IME handling still runs; for search, the result of
        // search decides whether the event counts as consumed.
        return handled;
    }

}
