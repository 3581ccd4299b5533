/*
 * Login callback that continues the post detail load with the praiser request. It settles one gate
 * step whenever isSilent is asked.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.LoginCallback;

final class PostDetailLoginCallback extends LoginCallback
{
    private SinglePostDetailActivity activity;
    private final CountdownGate message;

    PostDetailLoginCallback(SinglePostDetailActivity activity, CountdownGate message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn)
    {
        // Passes the gate on to requestPraisors whatever the login result is.
        SinglePostDetailActivity.requestPraisors(this.activity, this.message);
    }

    @Override
    public final boolean isSilent()
    {
        // Every isSilent call counts the gate down once and tries to finish it, so the call
        // changes the gate as well as answering true.
        this.message.countDown();
        this.message.tryFinish();
        return true;
    }
}
