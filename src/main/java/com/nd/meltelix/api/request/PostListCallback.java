/*
 * Callback that parses one page of posts from a response, using its status code, unwraps each
 * PaginationPost into its Post and passes the list with the page's last id to onPostsLoaded.
 * Unlike the cached callbacks, it keeps no state between responses.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.Post;

import java.util.ArrayList;
import java.util.List;

public abstract class PostListCallback implements ResponseCallback {
    @Override
    public final void showLoading() {
        // Do nothing
    }

    @Override
    public void hideLoading() {
        // Do nothing
    }

    @Override
    public void onFailure(HttpResult result) {
        // Do nothing
    }

    @Override
    public final void onSuccess(HttpResult result) {
        int statusCode = result.statusCode;
        List<PaginationPost> paginationPosts = CacheUtils.parsePosts(statusCode, result.body);
        List<Post> posts = new ArrayList<Post>();
        // The last id is taken from the wrappers, since only plain Post objects reach the
        // subclass.
        long latestTime = CacheUtils.getLastId(paginationPosts);
        for (PaginationPost paginationPost : paginationPosts) {
            posts.add(paginationPost.mPost);
        }

        onPostsLoaded(statusCode, posts, latestTime);
    }

    protected abstract void onPostsLoaded(int statusCode, List<Post> posts, long latestTime);
}
