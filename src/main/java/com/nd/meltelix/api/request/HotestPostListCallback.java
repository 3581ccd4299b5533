/*
 * Turns a post-list response into plain Post objects for a subclass; the response can come from
 * the network or from the local content cache. Network results arrive in onSuccess and cached JSON
 * text arrives in onDatabaseQueried. Both go through parseResponse, which sets hasMore and then
 * calls onPostsLoaded. shouldSave then reports hasMore, and the cache is read and written under
 * the context, key, page size and user id captured at construction.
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

public abstract class HotestPostListCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback {

    private final Context context;
    private final String cacheKey;
    private final int pageSize;
    private final long userId;

    /**
     * Reflects only the most recent parse: true when that page held at least one post.
     */
    private boolean hasMore = false;

    public HotestPostListCallback(Context context, String cacheKey, int pageSize) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.pageSize = pageSize;
        // Read once here, so a later change of logged-in user does not move this callback to
        // another cache slot.
        userId = UserSessionManager.INSTANCE.getUserId();
    }

    @Override
    public final void onSuccess(HttpResult response) {
        parseResponse(response.body, response.statusCode);
    }

    private void parseResponse(JSONObject body, int statusCode) {
        List<PaginationPost> posts = CacheUtils.parsePosts(statusCode, body);

        List<Post> postList = new ArrayList<Post>();
        for (PaginationPost post : posts) {
            postList.add(post.mPost);
        }

        hasMore = !postList.isEmpty();

        onPostsLoaded(postList);
    }

    protected abstract void onPostsLoaded(List<Post> posts);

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
            Log.w("QueryHotestPostListFxCallback", e);
        }
        // A parse failure is only logged. body then stays null and is still passed on with status
        // 200, the same code used for every cached read.
        parseResponse(body, 200);
    }

    @Override
    public final boolean shouldSave(HttpResult result) {
        // Meaningful only after a parse has run; before that it is false, so nothing is saved.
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
