/*
 * Callback that builds a TallyBean from either a response or cached JSON and passes it to
 * onTallyLoaded. The cache entry is a page keyed by user_api_tally plus the user id, at version 1.
 * Every response is saved, and every loading and failure hook is a final no-op.
 */
package com.nd.meltelix.api.request;

import android.content.Context;

import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.TallyBean;
import com.nd.meltelix.base.dialog.ContentCache;

import org.json.JSONObject;

public abstract class TallyCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback {

    private Context context;
    private int cacheVersion = 1;
    private String cacheKey = "user_api_tally";

    public TallyCallback(Context context, long userId) {
        this.context = context;
        // Appends the id to the key, e.g. userId 42 gives user_api_tally42, so each user has a
        // separate entry.
        cacheKey += userId;
    }

    @Override
    public final void showLoading() {
        // Do nothing
    }

    @Override
    public final void hideLoading() {
        // Do nothing
    }

    @Override
    public final void onFailure(HttpResult result) {
        // Do nothing
    }

    @Override
    public final void onSuccess(HttpResult result) {
        dispatchJson(result.body);
    }

    @Override
    public final void onDatabaseQueried(String content) {
        JSONObject response = null;
        try {
            response = new JSONObject(content);
        } catch (Exception e) {
        }
        // If the cached text does not parse, response is null and a TallyBean is still built from
        // it.
        dispatchJson(response);
    }

    private void dispatchJson(JSONObject response) {
        onTallyLoaded(new TallyBean(response));
    }

    protected abstract void onTallyLoaded(TallyBean tallyBean);

    @Override
    public final boolean shouldSave(HttpResult result) {
        // Saves whatever the body holds, unlike the list callbacks that first check for data.
        return true;
    }

    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPage(context, cacheKey, cacheVersion);
    }

    @Override
    public final void saveAsDatabase(String data) {
        ContentCache.savePage(context, cacheKey, cacheVersion, data);
    }
}
