/*
 * Reruns a search for a tapped row, taking the keyword from the activity's history list and hiding
 * the keyboard first.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.nd.meltelix.util.ViewUtil;

final class LabelSearchItemClickListener implements AdapterView.OnItemClickListener {
    
    private LabelSearchBarActivity activity;

    LabelSearchItemClickListener(LabelSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewUtil.hideKeyboard(this.activity.context, this.activity.searchEditText);
        // The tapped position indexes activity.history directly, so the adapter's rows must be in
        // the same order as that list.
        LabelSearchBarActivity.search(this.activity, this.activity.history.get(position));
    }

}
