/*
 * Clear button for the knowledge search bar. It empties the search text, hides the keyboard and
 * then closes the screen, so clearing also leaves the search.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class KnowledgeSearchClearListener implements View.OnClickListener {
    private KnowledgeSearchBarActivity activity;

    KnowledgeSearchClearListener(KnowledgeSearchBarActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.searchEditText.setText("");
        ViewUtil.hideKeyboard(activity.context, activity.searchEditText);
        activity.finish();
    }
}
