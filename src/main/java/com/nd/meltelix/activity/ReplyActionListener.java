/*
 * Apply callback of the free-share bottom view. A tap runs the login check, and ReplyLoginCallback
 * then continues into applyFreeShare.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.view.ApplyCallback;

final class ReplyActionListener implements ApplyCallback
{
    /**
     * Package visible so that ReplyLoginCallback can reach the adapter.
     */
    final SinglePostDetailAdapter adapter;

    ReplyActionListener(SinglePostDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onApply()
    {
        LoginChecker.checkLogin(adapter.activity.activity, new ReplyLoginCallback(this));
    }
}
