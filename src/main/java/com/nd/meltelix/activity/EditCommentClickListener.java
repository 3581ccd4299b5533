/*
 * Hooks the back action on the comment-editing screen: a click anywhere this listener is attached
 * asks the activity to confirm leaving instead of closing directly.
 */
package com.nd.meltelix.activity;

import android.view.View;

// 编辑评论界面的点击回调
final class EditCommentClickListener implements View.OnClickListener {
    private EditCommentActivity activity;

    EditCommentClickListener(EditCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.confirmExit();
    }
}
