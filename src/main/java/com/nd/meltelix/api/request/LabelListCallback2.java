/*
 * Callback for a label list that can be filled from the network or from a cached JSON string, both
 * paths going through parseLabels to onLabelsLoaded. parseLabels reads the list array into
 * LabelInfo objects and records whether any were found, and shouldSave uses that flag so an empty
 * result is not written to the cache. The cache entry is keyed by cacheKey, pageSize and the user
 * id taken at construction. The RequestPriority given to the constructor is what getPriority
 * returns.
 */
package com.nd.meltelix.api.request;

import android.content.Context;
import android.util.Log;

import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.base.dialog.ContentCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LabelListCallback2 implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {
    /**
     * The user id at construction time, used only as part of the cache key.
     */
    private final long timeStamp;
    private final Context context;
    private final String cacheKey;
    /**
     * Used only to key the cache entry; it does not set the page size of the request.
     */
    private final int pageSize;
    /**
     * Reflects only the most recent parse, from either source.
     */
    private boolean hasData = false;
    private final RequestPriority callback;

    public LabelListCallback2(Context context, String cacheKey, int pageSize, RequestPriority callback) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.pageSize = pageSize;
        this.callback = callback;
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
    public void onFailure(HttpResult result) {
    }

    @Override
    public final void onSuccess(HttpResult result) {
        JSONObject response = result.body;
        parseLabels(response);

    }

    @Override
    public final void onDatabaseQueried(String content) {
        JSONObject response = null;
        try {
            response = new JSONObject(content);
        } catch (Exception e) {
            Log.w("LabelApiListFxCallback", e);
        }
        // On unparsable content response is null, which parseLabels turns into an empty list.
        parseLabels(response);
    }

    private void parseLabels(JSONObject body) {
        List<LabelInfo> list = new ArrayList<LabelInfo>();
        if (body != null) {
            try {
                JSONArray labelsObject = body.getJSONArray("list");
                int size = labelsObject.length();
                for (int i = 0; i < size; i++) {
                    JSONObject labelObject = labelsObject.getJSONObject(i);
                    LabelInfo labelInfo = new LabelInfo(labelObject);
                    list.add(labelInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Set before the subclass hook runs, so a later shouldSave sees the result of this parse.
        hasData = !list.isEmpty();
        onLabelsLoaded(list);
    }

    protected abstract void onLabelsLoaded(List<LabelInfo> labels);


    @Override
    public final boolean shouldSave(HttpResult result) {
        return hasData;
    }

    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPostList(context, cacheKey, pageSize, timeStamp);
    }

    @Override
    public final void saveAsDatabase(String data) {
        ContentCache.savePostList(context, cacheKey, pageSize, timeStamp, data);
    }

    @Override
    public final RequestPriority getPriority() {
        return callback;
    }
}
