/*
 * Opens HomePageSearchBarActivity from the waterfall's search bar, with the hosting activity as
 * the start point and the integer extra type set to 3.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.HomePageSearchBarActivity;

final class SearchBarClickListener implements View.OnClickListener {

    private FreeShareWaterfallFragment fragment;

    SearchBarClickListener(FreeShareWaterfallFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.activity, HomePageSearchBarActivity.class);
        intent.putExtra("type", 3);
        fragment.activity.startActivity(intent);
    }
}
