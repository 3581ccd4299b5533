/*
 * Turns the integer result of a delete request into UI feedback. Code 0 removes the post from
 * UserSessionManager, posts a PostDeletedEvent on the default EventBus and shows a success toast.
 * Code 7007 shows a failure toast, and 7407 shows a FreeShareTipPopup anchored to the item's
 * delete button. Any other code gives no feedback.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.d.garden.IntResultFinalCallback;

final class DeletePostCallback extends IntResultFinalCallback {

    private final Post post;
    private final Activity activity;
    private PostItemTop top;

    DeletePostCallback(final PostItemTop top, final Post post, final Activity activity) {
        this.top = top;
        this.post = post;
        this.activity = activity;
    }

    @Override
    public final void onResultCode(final int code) {
        if (code == 0) {
            long l1 = this.post.getPostId();
            UserSessionManager.INSTANCE.removePost(l1);
            de.greenrobot.event.EventBus.getDefault().post(new PostDeletedEvent(l1));
            Toast.makeText(this.activity, R.string.delete_post_success, Toast.LENGTH_SHORT).show();
        } else if (code == 7007) {
            Toast.makeText(this.activity, "帖子删除失败！", Toast.LENGTH_SHORT).show();
        }
        else if (code == 7407) {
            new FreeShareTipPopup(this.activity, this.top.deleteButton, this.activity.getString(R.string.free_share_del_tip), Gravity.LEFT, null).hideLeftButton(false);
        }
    }
}
