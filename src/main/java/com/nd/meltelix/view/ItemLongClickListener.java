/*
 * Long-press handler that shows the row's operation panel. Returning true consumes the long press,
 * so no click follows it.
 */
package com.nd.meltelix.view;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {

    private PrivateMessageHomeItemView item;

    ItemLongClickListener(PrivateMessageHomeItemView item) {
        this.item = item;
    }

    @Override
    public final boolean onLongClick(final View v) {
        this.item.operationView.setVisibility(View.VISIBLE);
        return true;
    }
        
}
