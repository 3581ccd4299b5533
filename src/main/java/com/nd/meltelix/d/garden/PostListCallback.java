/*
 * Post-list callback fed from two sources: the network response through onSuccess and a cached
 * JSON string through onDatabaseQueried. Both go through parseResponse, which flattens the
 * PaginationPost pairs into Post objects and reads result.data.updatetimestamp before calling
 * onPostsLoaded. The cache is read and written through ContentCache with the context, cacheKey,
 * type and the user id captured at construction. shouldSave returns whether the last parse yielded
 * any posts, so an empty list is not written back.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;
import android.util.Log;

import com.common.util.CacheUtils;
import com.nd.meltelix.base.dialog.ContentCache;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class PostListCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback {
    
    private final Context context;
    private final int type;
    private final long userId;
    private final String cacheKey;
    private boolean hasData = false;
    
    public PostListCallback(final Context context, final String cacheKey,
            final int type) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.type = type;
        // The user id is read once here, so this callback keeps reading and writing the cache
        // under that id for its whole life.
        userId = UserSessionManager.INSTANCE.getUserId();
    }
    
    @Override
    public final void onSuccess(final HttpResult result) {
        parseResponse(result.body);
    }
    
    @Override
    public final void onFailure(final HttpResult result) {
    }
    
    @Override
    public final void onDatabaseQueried(final String json) {
        // raw stays null when the cached text is not valid JSON and is still handed to
        // parseResponse.
        JSONObject raw = null;
        try {
            raw = new JSONObject(json);
        } catch (final Exception e) {
            Log.w("QueryHotestPostListFxCallback", e);
        }
        
        parseResponse(raw);
    }
    
    private void parseResponse(final JSONObject raw) {
        final List<PaginationPost> pairs = CacheUtils.parsePaginationPosts(raw);
        // Long.MIN_VALUE means no timestamp was read; the paging requests check for this value
        // before sending updatetimestamp.
        long updateTimestamp = Long.MIN_VALUE;
        try {
            final JSONObject result = raw.getJSONObject("result");
            final JSONObject data = result.getJSONObject("data");
            updateTimestamp = data.getLong("updatetimestamp");
        } catch (final Exception e) {
        }
        
        final List<Post> posts = new ArrayList<Post>();
        for (final PaginationPost e : pairs) {
            posts.add(e.mPost);
        }
        
        // hasData is overwritten on every parse, so shouldSave reflects the most recent source,
        // network or cache.
        hasData = !posts.isEmpty();
        onPostsLoaded(posts, updateTimestamp);
    }
    
    protected abstract void onPostsLoaded(List<Post> posts, long updateTimestamp);
    
    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPostList(context, cacheKey, type, userId);
    }
    
    @Override
    public final boolean shouldSave(final HttpResult result) {
        return hasData;
    }
    
    @Override
    public final void saveAsDatabase(final String json) {
        ContentCache.savePostList(context, cacheKey, type, userId, json);
    }
    
    @Override
    public final void showLoading() {
    }
    
    @Override
    public void hideLoading() {
    }
    
}
