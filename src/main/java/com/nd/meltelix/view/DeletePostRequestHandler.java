/*
 * Progress-showing callback for the DeleteTopicApi request sent by DeleteConfirmListener2. Its
 * loading and failure texts are read through the item's context. On success it removes the post id
 * from UserSessionManager, posts a PostDeletedEvent on the default EventBus and shows a success
 * toast.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ProgressCallback;

final class DeletePostRequestHandler extends ProgressCallback {
    private final long postId;
    /**
     * Context used only for the success toast; the superclass receives activity1 separately.
     */
    private final Activity activity3;
    private PostItemTop top;

    DeletePostRequestHandler(final PostItemTop top, final Activity activity1, final long id, final Activity activity) {
        super(activity1);
        this.top = top;
        this.postId = id;
        this.activity3 = activity;
    }

    @Override
    public final String getFailureMessage() {
        return this.top.getContext().getString(R.string.delete_post_failure);
    }

    @Override
    public final String getLoadingMessage() {
        return this.top.getContext().getString(R.string.delete_post_ing);
    }

    @Override
    public final void onSuccess(final HttpResult httpResult) {
        UserSessionManager.INSTANCE.removePost(this.postId);
        de.greenrobot.event.EventBus.getDefault().post(new PostDeletedEvent(this.postId));
        Toast.makeText(this.activity3, R.string.delete_post_success, Toast.LENGTH_SHORT).show();
    }
}
