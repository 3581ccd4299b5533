/*
 * Login callback for the free-share apply tap. It applies only when justLoggedIn is false, and it
 * answers true to both isSilent and canGoLogin.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

final class ReplyLoginCallback extends LoginCallback
{
    private ReplyActionListener callback;

    ReplyLoginCallback(ReplyActionListener callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn)
    {
        // When justLoggedIn is true, this call applies nothing.
        if (!justLoggedIn)
            SinglePostDetailAdapter.applyFreeShare(this.callback.adapter);
    }

    @Override
    public final boolean isSilent() {
        return true;
    }

    @Override
    public final boolean canGoLogin() {
        return true;
    }
}
