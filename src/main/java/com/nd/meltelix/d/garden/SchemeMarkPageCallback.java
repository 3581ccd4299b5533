/*
 * Handles pages of bookmarked schemes that arrive either from the network or from the local page
 * cache. Both sources go through parseResult, which builds the scheme list and reads
 * result.data.updatetimestamp, falling back to Long.MIN_VALUE. It records whether the list was
 * non-empty and calls onSchemeLoaded. shouldSave returns that flag, so an empty page never
 * overwrites the cache. The cache is addressed by a fixed key plus the type given to the
 * constructor, so callers that pass different types keep separate entries.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.common.util.CacheUtils;
import com.nd.meltelix.base.dialog.ContentCache;
import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * 已经收藏的方案
 */
public abstract class SchemeMarkPageCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {
    public SchemeMarkPageCallback(Context context, int type, RequestPriority listener) {
        // The type selects the cache slot under the shared cacheKey; it does not affect parsing.
        cacheType = type;
        this.context = context;
        priority = listener;
    }

    private void parseResult(JSONObject body) {
        List<GardenScheBean> plantList = CacheUtils.parseSchemeMarkList(body);
        // Long.MIN_VALUE stands for "no timestamp", and SchemeMarkPageRequest will not send it
        // back.
        long updatetimestamp = Long.MIN_VALUE;
        try {
            JSONObject jsonData = body.getJSONObject("result").getJSONObject("data");
            updatetimestamp = jsonData.getLong("updatetimestamp");
        } catch (Exception e) {
        }

        // This flag is set on every parse, including cache reads, and shouldSave reads it
        // afterwards.
        hasData = !plantList.isEmpty();
        onSchemeLoaded(plantList, updatetimestamp);
    }

    @Override
    public void onFailure(HttpResult content) {
    }

    @Override
    public final void onDatabaseQueried(String jsons) {
        JSONObject body = null;
        try {
            // Invalid cached JSON leaves body null, and null is then passed on to parseResult.
            body = new JSONObject(jsons);
        } catch (Exception e) {
        }
        parseResult(body);
    }

    /**
     * 当加载收藏的方案完成后调用
     * @param schemeList 收藏的方案列表
     * @param updateTimeStamp 更新的时间戳
     */
    protected abstract void onSchemeLoaded(List<GardenScheBean> schemeList, long updateTimeStamp);

    @Override
    public final void onSuccess(HttpResult content) {
        parseResult(content.body);
    }

    /**
     * 当没数据时，不缓存
     *
     * @param content, 获取的内容
     * @return 没有数据时，不缓存
     */
    @Override
    public final boolean shouldSave(HttpResult content) {
        // This reflects the last parse, so it is meaningful only after onSuccess has handled this
        // response.
        return hasData;
    }

    /**
     * 从本地获取数据
     *
     * @return 缓存的数据
     */
    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPage(context, cacheKey, cacheType);
    }

    /**
     * 保存到数据库
     *
     * @param jsons 要保存的数据
     */
    @Override
    public final void saveAsDatabase(String jsons) {
        ContentCache.savePage(context, cacheKey, cacheType, jsons);
    }

    @Override
    public final RequestPriority getPriority() {
        return priority;
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    private int cacheType;
    private final RequestPriority priority;
    private Context context;
    private boolean hasData = false;
    /**
     * The key is the same for every instance; only cacheType separates the entries.
     */
    private String cacheKey = "garden_schememarkpage";
}
