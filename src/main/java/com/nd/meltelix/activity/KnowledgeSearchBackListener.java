/*
 * Back handler for the knowledge search bar. It hides the soft keyboard from the search field and
 * then finishes the screen.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class KnowledgeSearchBackListener implements View.OnClickListener {
    private KnowledgeSearchBarActivity activity;

    KnowledgeSearchBackListener(KnowledgeSearchBarActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        ViewUtil.hideKeyboard(activity.context, activity.searchEditText);
        activity.finish();
    }
}
