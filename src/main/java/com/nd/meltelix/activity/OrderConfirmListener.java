/*
 * Confirm handler for the popup that applyFreeShare builds when the status is enrolled. Confirming
 * sends the order-finish request for the adapter's post.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.FreeShareTipListener;

final class OrderConfirmListener implements FreeShareTipListener
{
    private SinglePostDetailAdapter adapter;

    OrderConfirmListener(SinglePostDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onConfirm()
    {
        SinglePostDetailAdapter.requestOrderFinish(this.adapter);
    }
}
