/*
 * Action callback whose completion does nothing; it does not keep the constructor argument.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.ActionCallback;

final class RedeemEmptyCallback implements ActionCallback
{
    RedeemEmptyCallback(RedeemActivity activity)
    {
    }

    @Override
    public final void onComplete()
    {
    }
}
