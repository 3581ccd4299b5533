/*
 * Reply click listener for the mention adapter: each click builds a popup menu whose actions are
 * bound to that reply's name and ids, and shows it at the bottom center of the fragment's
 * container.
 */
package com.nd.meltelix.fragment;

import android.view.Gravity;

import com.nd.meltelix.view.CommonPopupWindow;
import com.nd.meltelix.view.ReplyClickListener;

final class ReplyPopupListener implements ReplyClickListener {
    final MentionMeReplyAdapter adapter;

    ReplyPopupListener(MentionMeReplyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onReplyClick(final String replyName, final long commentId, final long replyId) {
        CommonPopupWindow popupWindow = new CommonPopupWindow(adapter.owner.activity,
                new ReplyActionListener2(this, replyName, commentId, replyId)
        );
        popupWindow.showAtLocation(adapter.owner.container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
