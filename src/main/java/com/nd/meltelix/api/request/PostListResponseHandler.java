/*
 * Accumulates posts from every successful response this handler receives. Subclasses read them as
 * plain Post objects, together with the last id.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.Post;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class PostListResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {

    protected long lastId = Long.MIN_VALUE;
    protected List<PaginationPost> posts = new ArrayList<PaginationPost>();

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject body) {
        // Appends rather than replaces, so lastId is computed over all pages received so far.
        posts.addAll(CacheUtils.parsePosts(statusCode, body));
        lastId = CacheUtils.getLastId(posts);
    }

    /**
     * Builds a fresh list on each call, in the order the posts were received.
     */
    protected final List<Post> getPosts() {
        List<Post> postList = new ArrayList<Post>();
        for (PaginationPost post : posts) {
            postList.add(post.mPost);
        }
        return postList;
    }
}
