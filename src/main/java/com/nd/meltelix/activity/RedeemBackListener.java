/*
 * Back button listener that finishes the redeem activity.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class RedeemBackListener implements View.OnClickListener
{
    private RedeemActivity activity;

    RedeemBackListener(RedeemActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
