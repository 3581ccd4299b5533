/*
 * Builds an ever-growing list of posts from network and cached responses and hands the whole list
 * to a subclass each time. onSuccess and onDatabaseQueried both run parseResponse, which appends
 * the new page, recomputes tcode over everything and calls onPostsLoaded with the status code.
 * shouldSave depends on that accumulated list. Cache access uses the context, key, page size and
 * the user id read at construction. The RequestPriority given to the constructor is returned
 * unchanged through getPriority.
 */
package com.nd.meltelix.api.request;

import android.content.Context;
import android.util.Log;

import com.common.util.CacheUtils;
import com.nd.meltelix.base.dialog.ContentCache;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.Post;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class MyAttentionPostListCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {

    private final Context context;
    private final String cacheKey;
    private final long pageSize;
    private final long userId;

    /**
     * Never cleared: every parse appends to it, so each onPostsLoaded call receives all posts this
     * instance has seen, cached and network alike.
     */
    private final List<PaginationPost> posts = new ArrayList<PaginationPost>();
    private final RequestPriority listener;

    public MyAttentionPostListCallback(Context context, String cacheKey, long pageSize, RequestPriority listener) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.pageSize = pageSize;
        this.listener = listener;
        // Read once, so the cache slot stays bound to the user logged in at construction.
        userId = UserSessionManager.INSTANCE.getUserId();
    }

    @Override
    public final void onSuccess(HttpResult response) {
        parseResponse(response.body, response.statusCode);
    }

    private void parseResponse(JSONObject body, int statusCode) {
        posts.addAll(CacheUtils.parsePosts(statusCode, body));
        // Computed over the whole accumulated list, not just the newest page.
        long tcode = CacheUtils.getLastId(posts);

        List<Post> postList = new ArrayList<Post>();
        for (PaginationPost post : posts) {
            postList.add(post.mPost);
        }

        // The status code is passed through as received; cached reads always report 200.
        onPostsLoaded(statusCode, postList, tcode);
    }

    protected abstract void onPostsLoaded(int statusCode, List<Post> posts, long tcode);

    @Override
    public final void onFailure(HttpResult response) {}

    @Override
    public final void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public final void onDatabaseQueried(String json) {
        JSONObject body = null;
        try {
            body = new JSONObject(json);
        } catch (Exception e) {
            Log.w("QueryMyAttentionPostListFxCallback", e);
        }
        parseResponse(body, 200);
    }

    @Override
    public final boolean shouldSave(HttpResult result) {
        // Saving depends on the accumulated list. Once any post has loaded, later responses are
        // saved too, even empty ones.
        return !posts.isEmpty();
    }

    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPostList(context, cacheKey, pageSize, userId);
    }

    @Override
    public final void saveAsDatabase(String data) {
        ContentCache.savePostList(context, cacheKey, pageSize, userId, data);
    }

    @Override
    public final RequestPriority getPriority() {
        return listener;
    }
}
