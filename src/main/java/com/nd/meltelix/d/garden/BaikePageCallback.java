/*
 * Parses a Baike page response, whether it came from the network or from the local content cache,
 * and hands the beans and update timestamp to onPageLoaded. It also serves as the cache side:
 * loadFromDatabase and saveAsDatabase read and write the page stored for the context, key and
 * typeId. shouldSave reports whether the last parse found any beans.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;
import android.util.Log;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.base.dialog.ContentCache;

import java.util.List;

import org.json.JSONObject;

public abstract class BaikePageCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {
    private final String key;
    private final int typeId;
    private final RequestPriority priority;
    private final Context context;
    /**
     * Set by every parse and read by shouldSave, so it reflects whichever response was parsed most
     * recently.
     */
    private boolean hasResults = false;

    public BaikePageCallback(Context context, String key, int typeId) {
        // Defaults to network priority.
        this(context, key, typeId, RequestPriority.NETWORK_PRIORITY);
    }

    public BaikePageCallback(Context context, String key, int typeId, RequestPriority priority) {
        this.context = context;
        this.key = key;
        this.typeId = typeId;
        this.priority = priority;
    }

    public void onFailure(HttpResult result) {

    }

    @Override
    public final void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    private void parsePage(JSONObject json) {
        List<BaikePageBean> baikeList = CacheUtils.parseBaikePages(json);
        // Stays Long.MIN_VALUE when the data object or its updatetimestamp is missing; fetchPage
        // omits the timestamp for that value.
        long timestamp = Long.MIN_VALUE;
        try {
            JSONObject result = json.getJSONObject("result");
            JSONObject data = result.getJSONObject("data");
            timestamp = data.getLong("updatetimestamp");
        } catch (Exception ignored) {
        }

        // An empty list marks the response as not worth caching, so shouldSave declines to store
        // an empty page.
        hasResults = !baikeList.isEmpty();

        onPageLoaded(baikeList, timestamp);
    }

    @Override
    public final void onDatabaseQueried(String s) {
        JSONObject json = null;

        try {
            json = new JSONObject(s);
        } catch (Exception e) {
            Log.w("BaikePageFxCallback", e);
        }

        // If the cached text is not valid JSON, a warning is logged and null is passed on to
        // parsePage.
        parsePage(json);
    }

    protected abstract void onPageLoaded(List<BaikePageBean> baikes, long last_update_ts);

    @Override
    public final void onSuccess(HttpResult result) {
        parsePage(result.body);
    }

    @Override
    public final boolean shouldSave(HttpResult result) {
        return hasResults;
    }

    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPage(context, key, typeId);
    }

    @Override
    public final void saveAsDatabase(String content) {
        ContentCache.savePage(context, key, typeId, content);
    }

    @Override
    public final RequestPriority getPriority() {
        return priority;
    }
}
