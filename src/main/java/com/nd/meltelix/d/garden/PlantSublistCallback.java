/*
 * Parses a single plant's info, from the network or from the content cache, and passes it to
 * onPlantInfo. As the cache side, it reads and writes the entry for its context, category, typeId
 * and the page number given at construction. shouldSave reports whether the last parse found a
 * detail.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;
import android.util.Log;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.base.dialog.ContentCache;

import org.json.JSONObject;

public abstract class PlantSublistCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {

    private int pageNum = 0;
    /**
     * Written by parseDetail and read by shouldSave; its value always belongs to the most recently
     * parsed response.
     */
    private boolean hasDetail = false;
    private final RequestPriority priority;
    private Context context;
    private String category;
    private int typeId;

    public PlantSublistCallback(Context context, String category, int typeId, int pageNum, RequestPriority priority) {
        this.context = context;
        this.category = category;
        this.typeId = typeId;
        this.pageNum = pageNum;
        this.priority = priority;
    }

    private void parseDetail(JSONObject json) {
        PlantInfoData detail = CacheUtils.parsePlantInfo(json);
        // Both the parsed info and its mDetail must be non-null for the result to count. An info
        // without detail is still delivered, but it is not offered for saving.
        hasDetail = detail != null && detail.mDetail != null;
        onPlantInfo(detail);
    }

    @Override
    public void onFailure(HttpResult result) {
        // Do nothing.
    }

    protected abstract void onPlantInfo(PlantInfoData detail);

    @Override
    public final void showLoading() {
        // do nothing
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public final void onDatabaseQueried(String s) {
        JSONObject json = null;

        try {
            json = new JSONObject(s);
        } catch (Exception e) {
            Log.w("PlantSublistFxCallback", e);
        }

        // Invalid cached JSON is logged, and null goes to parseDetail.
        parseDetail(json);
    }

    @Override
    public final void onSuccess(HttpResult result) {
        parseDetail(result.body);
    }

    @Override
    public final boolean shouldSave(HttpResult result) {
        return hasDetail;
    }

    @Override
    public final String loadFromDatabase() {
        // Same lookup call as the home list callback, except that pageNum here comes from the
        // constructor.
        return ContentCache.getPlantEncy(context, category, typeId, pageNum);
    }

    @Override
    public final void saveAsDatabase(String content) {
        ContentCache.savePlantEncy(context, category, typeId, pageNum, content);
    }

    @Override
    public final RequestPriority getPriority() {
        return priority;
    }
}
