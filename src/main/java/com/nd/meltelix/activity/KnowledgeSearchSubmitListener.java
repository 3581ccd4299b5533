/*
 * Submit button for the knowledge search bar. It sends the trimmed field text to the static search
 * method without checking here whether it is empty.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class KnowledgeSearchSubmitListener implements View.OnClickListener {
    private KnowledgeSearchBarActivity activity;

    KnowledgeSearchSubmitListener(KnowledgeSearchBarActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        String key = activity.searchEditText.getText().toString().trim();
        KnowledgeSearchBarActivity.search(activity, key);
    }
}
