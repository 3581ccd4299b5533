/*
 * Click listener that does nothing on click; it does not keep the constructor argument.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class RedeemNoopClickListener implements View.OnClickListener
{
    RedeemNoopClickListener(RedeemActivity activity)
    {
    }

    @Override
    public final void onClick(View v)
    {
    }
}
