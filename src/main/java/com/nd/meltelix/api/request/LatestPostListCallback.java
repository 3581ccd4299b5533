/*
 * Turns a post-list response into plain Post objects plus a pagination id for a subclass; the
 * response can come from the network or from the local content cache. onSuccess and
 * onDatabaseQueried both run parseResponse, which sets hasMore and calls onPostsLoaded. shouldSave
 * reports whether the last parse found posts. The cache is read and written under the context,
 * key, page size and the user id read at construction.
 */
package com.nd.meltelix.api.request;

import android.content.Context;
import android.util.Log;

import com.common.util.CacheUtils;
import com.nd.meltelix.base.dialog.ContentCache;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.Post;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class LatestPostListCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback {

    private final Context context;
    private final String cacheKey;
    private final long pageSize;
    private final long userId;

    private boolean hasMore = false;

    public LatestPostListCallback(Context context, String cacheKey, long pageSize) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.pageSize = pageSize;
        // Captured once, so the cache slot stays tied to the user logged in when this callback was
        // created.
        userId = UserSessionManager.INSTANCE.getUserId();
    }

    @Override
    public final void onSuccess(HttpResult response) {
        parseResponse(response.body, response.statusCode);
    }

    private void parseResponse(JSONObject body, int statusCode) {
        List<PaginationPost> posts = CacheUtils.parsePosts(statusCode, body);
        // Taken from the PaginationPost list before it is unwrapped, and handed to onPostsLoaded
        // alongside the posts.
        long tcode = CacheUtils.getLastId(posts);

        List<Post> postList = new ArrayList<Post>();
        for (PaginationPost post : posts) {
            postList.add(post.mPost);
        }

        // Only the most recent page counts: an empty parse turns saving off again.
        hasMore = !postList.isEmpty();

        onPostsLoaded(postList, tcode);
    }

    protected abstract void onPostsLoaded(List<Post> posts, long tcode);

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
            Log.w("QueryLatestPostListFxCallback", e);
        }
        // A malformed cached string is only logged. The null body is still parsed with status 200,
        // like every cached read.
        parseResponse(body, 200);
    }

    @Override
    public final boolean shouldSave(HttpResult result) {
        return hasMore;
    }

    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPostList(context, cacheKey, pageSize, userId);
    }

    @Override
    public final void saveAsDatabase(String data) {
        ContentCache.savePostList(context, cacheKey, pageSize, userId, data);
    }
}
