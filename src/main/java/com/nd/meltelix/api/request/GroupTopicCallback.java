/*
 * Callback that parses a page of posts from a response, using its status code, and passes the
 * unwrapped Post list with the page's last id to onPostsLoaded. Only onSuccess is implemented; the
 * other ResponseCallback methods are left to subclasses.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.Post;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupTopicCallback implements ResponseCallback {

    @Override
    public final void onSuccess(HttpResult result) {
        int statusCode = result.statusCode;
        List<PaginationPost> paginationPosts = CacheUtils.parsePosts(statusCode, result.body);
        // The last id comes from the PaginationPost wrappers, before they are unwrapped into plain
        // posts.
        long latestTime = CacheUtils.getLastId(paginationPosts);
        List<Post> posts = new ArrayList<Post>();
        for (PaginationPost paginationPost : paginationPosts) {
            posts.add(paginationPost.mPost);
        }
        int size = posts.size();
        int total = 0;
        // If the body has no total field, the exception is printed and total stays 0; the posts
        // are delivered either way.
        try {
            total = result.body.getInt("total");
        } catch (Exception e) {
            e.printStackTrace();
        }

        onPostsLoaded(statusCode, latestTime, posts);
    }

    protected abstract void onPostsLoaded(int statusCode, long lastId, List<Post> posts);
}
