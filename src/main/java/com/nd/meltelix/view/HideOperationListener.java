/*
 * Throttled click handler on a home row's overlay that hides the row's long-press operation panel.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.ThrottledClickListener;

final class HideOperationListener extends ThrottledClickListener {

    private PrivateMessageHomeItemView item;

    HideOperationListener(PrivateMessageHomeItemView item) {
        super();

        this.item = item;
    }

    @Override
    public final void onThrottledClick(final View v) {
        this.item.operationView.setVisibility(View.GONE);
    }
    
}
