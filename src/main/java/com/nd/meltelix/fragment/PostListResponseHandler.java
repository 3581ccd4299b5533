/*
 * Handles a page of label posts for LabelDetailFragment and reports to the CountdownGate that
 * launched it. hideLoading counts the gate down, and failure and success both call tryFinish.
 * Success updates the label's topic count, then passes the posts, order type and timestamp to
 * handleResponse with the append flag.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.api.request.PostListCallback2;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class PostListResponseHandler extends PostListCallback2
{
    private LabelDetailFragment fragment;
    private final CountdownGate callback;
    private final boolean append;

    PostListResponseHandler(LabelDetailFragment fragment,
            CountdownGate callback, boolean append)
    {
        this.fragment = fragment;
        this.callback = callback;
        this.append = append;
    }

    @Override
    public final void showLoading()
    {

    }

    @Override
    public final void hideLoading()
    {
        callback.countDown();
    }

    @Override
    public final void onFailure(HttpResult result)
    {
        callback.tryFinish();
    }

    @Override
    protected final void onPostsLoaded(int orderType, long timeStamp,
            List<Post> posts, int topicNum)
    {
        // labelInfo must already be set here; the label summary reply stores it.
        fragment.labelInfo.setTopicNum(topicNum);
        fragment.handleResponse(append, orderType, posts, timeStamp);
        callback.tryFinish();
    }
}
