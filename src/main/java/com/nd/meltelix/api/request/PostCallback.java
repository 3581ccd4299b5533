/*
 * Callback for a single post: onSuccess resolves the response body with Post.resolve and passes
 * the result to onPostLoaded. Loading hooks are final no-ops, while onFailure may be overridden.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.Post;

public abstract class PostCallback implements ResponseCallback {
    @Override
    public final void showLoading() {
        // Do nothing
    }

    @Override
    public final void hideLoading() {
        // Do nothing
    }

    @Override
    public void onFailure(HttpResult result) {
        // Do nothing
    }

    @Override
    public final void onSuccess(HttpResult result) {
        onPostLoaded(Post.resolve(result.body));
    }

    protected abstract void onPostLoaded(Post post);
}
