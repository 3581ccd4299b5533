/*
 * Handles a page of praised posts for PraiseFragment. A 200 reply is parsed into the inherited
 * posts list, and the accumulated list and its last id go to handleResponse with the refresh flag
 * set at construction. onFinish stops the pull-to-refresh spinner.
 */
package com.nd.meltelix.fragment;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.api.request.PostListResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class PraiseCallback extends PostListResponseHandler
{

    PraiseCallback(PraiseFragment praisefragment, boolean flag)
    {
        super();
        fragment = praisefragment;
        refresh = flag;
    }

    @Override
    public final void onFinish()
    {
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    public final void onSuccess(int i, Header aheader[], JSONObject jsonobject)
    {
        // Any other status is ignored, so the list is left untouched.
        if (i == 200)
        {
            posts.addAll(CacheUtils.parsePosts(i, jsonobject));
            // lastId is taken from all accumulated posts, not only this page, and goes to
            // handleResponse.
            lastId = CacheUtils.getLastId(posts);
            List<Post> list = getPosts();
            fragment.handleResponse(refresh, i, list, lastId);
        }
    }

    private PraiseFragment fragment;
    private final boolean refresh;
}
