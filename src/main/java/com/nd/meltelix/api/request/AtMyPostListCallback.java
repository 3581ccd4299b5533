/*
 * Response callback that accumulates paged posts from network replies or from a cached JSON
 * string, and hands subclasses the whole list so far. onSuccess and onDatabaseQueried both feed
 * appendPage, which appends the parsed page to pagedPosts, recomputes the last id over everything
 * collected, and calls onPostsLoaded. The cache entry is keyed by cacheKey, lastId and the user id
 * read at construction. shouldSave allows saving only once at least one post has been collected.
 */
package com.nd.meltelix.api.request;

import android.content.Context;
import android.util.Log;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.base.dialog.ContentCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class AtMyPostListCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback {
    /**
     * Holds the user id read when the callback is built, not a time; it scopes the cache entry to
     * that user.
     */
    private final long timeStamp;
    private final Context context;
    private final String cacheKey;
    private long lastId;
    /**
     * Grows with each page and is never cleared, so every onPostsLoaded call carries all posts
     * received so far, in arrival order.
     */
    private final List<PaginationPost> pagedPosts = new ArrayList<PaginationPost>();

    public AtMyPostListCallback(Context context, String cacheKey, long cachePriority) {
        this.context = context;
        this.cacheKey = cacheKey;
        // lastId starts as the given cachePriority and is part of the cache key; nothing in this
        // class changes it.
        this.lastId = cachePriority;
        timeStamp = UserSessionManager.INSTANCE.getUserId();
    }

    @Override
    public final void showLoading() {
        // Do nothing
    }

    @Override
    public void hideLoading() {
        // Do nothing
    }

    @Override
    public final void onFailure(HttpResult result) {
        // Do nothing
    }

    @Override
    public final void onSuccess(HttpResult result) {
        appendPage(result.body, result.statusCode);
    }

    private void appendPage(JSONObject response, int statusCode) {
        pagedPosts.addAll(CacheUtils.parsePosts(statusCode, response));
        // Computed over all accumulated pages, not just the newest one.
        long latestTime = CacheUtils.getLastId(pagedPosts);
        // Collect posts from paged posts
        List<Post> posts = new ArrayList<Post>();
        for (PaginationPost paginatedPost : pagedPosts) {
            posts.add(paginatedPost.mPost);
        }
        onPostsLoaded(statusCode, posts, latestTime);
    }

    protected abstract void onPostsLoaded(int statusCode, List<Post> posts, long latestTime);

    @Override
    public final void onDatabaseQueried(String content) {
        JSONObject response = null;
        try {
            response = new JSONObject(content);
        } catch (Exception e) {
            Log.w("AtMyPostListFxCallback", e);
        }
        // A cached string is treated as a 200 response; if it fails to parse, response stays null
        // and is passed on as is.
        appendPage(response, 200);
    }

    @Override
    public final boolean shouldSave(HttpResult result) {
        return !pagedPosts.isEmpty();
    }

    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPostList(context, cacheKey, lastId, timeStamp);
    }

    @Override
    public final void saveAsDatabase(String data) {
        ContentCache.savePostList(context, cacheKey, lastId, timeStamp, data);
    }
}
