/*
 * Menu callback for one mention reply, holding its reply name, comment id and reply id.
 * onTakePhoto opens the fragment's quick-reply box for that reply, then posts a task on the
 * container to show the keyboard. onChooseFromAlbum opens the single post detail screen for the
 * comment id.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.view.CommentMenuCallback;
import com.nd.meltelix.view.QuickReply;

final class ReplyActionListener2 implements CommentMenuCallback {
    final ReplyPopupListener owner;
    private final long commentId;
    private final long replyId;
    private final String replyName;

    ReplyActionListener2(ReplyPopupListener owner, String replyName, long commentId, long replyId) {
        this.owner = owner;
        this.replyName = replyName;
        this.commentId = commentId;
        this.replyId = replyId;
    }

    @Override
    public final void onTakePhoto() {
        QuickReply.startReply(owner.adapter.owner.replyView, owner.adapter.owner.activity, replyName, commentId, replyId);
        // The toggle is posted rather than run at once, so it runs on a later pass of the UI
        // thread after the reply box has been started.
        owner.adapter.owner.container.post(new ShowKeyboardTask(this));
    }

    @Override
    public final void onChooseFromAlbum() {
        Intent intent = new Intent(owner.adapter.owner.activity, SinglePostDetailActivity.class);
        intent.putExtra("title_res_id", R.string.post_main_body);
        intent.putExtra("post_id", commentId);
        owner.adapter.owner.activity.startActivity(intent);
    }
}
