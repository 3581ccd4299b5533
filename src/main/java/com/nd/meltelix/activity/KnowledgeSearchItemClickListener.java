/*
 * Runs a knowledge search for a tapped history entry. It hides the keyboard first, then passes the
 * entry to the static search method.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.nd.meltelix.util.ViewUtil;

final class KnowledgeSearchItemClickListener implements AdapterView.OnItemClickListener {
    private KnowledgeSearchBarActivity activity;

    KnowledgeSearchItemClickListener(KnowledgeSearchBarActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewUtil.hideKeyboard(activity.context, activity.searchEditText);
        // The list position indexes the activity's history list directly, so the list view must
        // show that list in the same order.
        String key = activity.history.get(position);
        KnowledgeSearchBarActivity.search(activity, key);
    }
}
