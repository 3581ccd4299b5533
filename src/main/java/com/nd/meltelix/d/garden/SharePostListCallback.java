/*
 * Network-only share post list callback: it parses the PaginationPost pairs from the body with
 * CacheUtils, keeps each pair's Post and reads result.data.updatetimestamp, then calls
 * onPostsLoaded with both. Unlike PostListCallback it reads and writes no cache.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class SharePostListCallback implements ResponseCallback {
    
    @Override
    public final void showLoading() {
    }
    
    @Override
    public void hideLoading() {
    }
    
    @Override
    public void onFailure(final HttpResult result) {
    }
    
    @Override
    public final void onSuccess(final HttpResult result) {
        final JSONObject raw = result.body;
        final List<PaginationPost> pairs = CacheUtils.parsePaginationPosts(raw);
        // Long.MIN_VALUE is left when the timestamp is missing; passing it back to
        // ShareSearchRequest.search makes that method leave updatetimestamp out of the next page
        // request.
        long updateTimestamp = Long.MIN_VALUE;
        try {
            final JSONObject rr = raw.getJSONObject("result");
            final JSONObject data = rr.getJSONObject("data");
            updateTimestamp = data.getLong("updatetimestamp");
        } catch (final Exception e) {
        }
        
        final List<Post> posts = new ArrayList<Post>();
        for (final PaginationPost e : pairs) {
            posts.add(e.mPost);
        }
        
        onPostsLoaded(posts, updateTimestamp);
    }
    
    protected abstract void onPostsLoaded(List<Post> posts, long updateTimestamp);
    
}
