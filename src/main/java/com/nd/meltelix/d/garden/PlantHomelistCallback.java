/*
 * Parses a plant catalogue list, from the network or from the content cache, and passes it to
 * onCatalogueList. As the cache side, it reads and writes the entry for its context, category and
 * typeId. shouldSave reports whether the most recent parse produced any entries.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;
import android.util.Log;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.base.dialog.ContentCache;

import java.util.List;

import org.json.JSONObject;

public abstract class PlantHomelistCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {
    /**
     * Never set after construction, so this callback always reads and writes cache page 0.
     */
    private int pageNum = 0;
    /**
     * Written by parseCatalogue and read by shouldSave, so shouldSave must follow the parse of the
     * response it is asked about.
     */
    private boolean hasResult = false;
    private final RequestPriority priority;

    private Context context;
    private String category;
    private int typeId;

    public PlantHomelistCallback(Context context, String category, int typeId, RequestPriority priority) {
        this.context = context;
        this.category = category;
        this.typeId = typeId;
        this.priority = priority;
    }

    private void parseCatalogue(JSONObject json) {
        List<PlantCatalogueData> list = CacheUtils.parsePlantCatalogues(json);
        // An empty list counts as no result, so shouldSave returns false and an empty catalogue is
        // not offered for saving.
        hasResult = !list.isEmpty();
        onCatalogueList(list);
    }

    @Override
    public final void onFailure(HttpResult result) {

    }

    @Override
    public final void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public final void onDatabaseQueried(String s) {
        JSONObject json = null;

        // 解析目录列表
        try {
            json = new JSONObject(s);
        } catch (Exception e) {
            Log.w("PlantHomelistFxCallback", e);
        }

        // A cached string that fails to parse is logged, and null is then handed to the catalogue
        // parser.
        parseCatalogue(json);
    }

    @Override
    public final void onSuccess(HttpResult result) {
        parseCatalogue(result.body);
    }

    @Override
    public final boolean shouldSave(HttpResult result) {
        return hasResult;
    }

    @Override
    public final String loadFromDatabase() {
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

    protected abstract void onCatalogueList(List<PlantCatalogueData> catalogueList);
}
