/*
 * Click listener that passes a progress-dialog task and the message send task, both bound to the
 * message fragment, to ViewUtil.runTasks in that order.
 */
package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class PrivateMessageSendClickListener implements View.OnClickListener{
    private MessageFragment fragment;

    PrivateMessageSendClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        ViewUtil.runTasks(
                new ProgressDialogCallback (fragment),
                new MessageSendCallback (fragment));
    }
}
