/*
 * Handles notification-fetch results from the network or from the local cache and passes the
 * parsed list to onNpushLoaded. Both paths go through parseResult, which also records whether the
 * list was non-empty. shouldSave uses that flag so that only non-empty responses are written back
 * to ContentCache. The cache entry is keyed by a fixed page name and type plus the id of the user
 * who was signed in when the callback was built.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.common.util.CacheUtils;
import com.nd.meltelix.base.dialog.ContentCache;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.NpushGetResult;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取消息通知的回调
 *
 */

public abstract class NpushGetCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {
    public NpushGetCallback(Context context) {
        // The one-argument form uses network priority.
        this(context, RequestPriority.NETWORK_PRIORITY);
    }

    public NpushGetCallback(Context context, RequestPriority listener) {
        this.context = context;
        priority = listener;
        // Despite its name, cacheTime holds the current user's id, captured once, so cache reads
        // and writes stay per user even if the session changes later.
        cacheTime = UserSessionManager.INSTANCE.getUserId();
    }

    private void parseResult(JSONObject body) {
        List<NpushGetResult> dataList = CacheUtils.parseNpushList(body);

        // hasData reflects the most recent parse, whether from the network or the database, and
        // shouldSave reads it afterwards.
        hasData = !dataList.isEmpty();
        onNpushLoaded(dataList);
    }

    @Override
    public void onFailure(HttpResult content) {
    }

    @Override
    public final void onDatabaseQueried(String jsons) {
        JSONObject body = null;
        try {
            // A parse error leaves body null, and null is then passed to parseResult.
            body = new JSONObject(jsons);
        } catch (Exception e) {
        }
        parseResult(body);
    }

    protected abstract void onNpushLoaded(List<NpushGetResult> npushList);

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
        // This is only meaningful after onSuccess has parsed this response; an empty list means
        // the existing cache is kept.
        return hasData;
    }

    /**
     * 从本地获取数据
     *
     * @return 缓存的数据
     */
    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPostList(context, PAGE_NAME, CACHE_TYPE, cacheTime);
    }

    /**
     * 保存到数据库
     *
     * @param jsons 要保存的数据
     */
    @Override
    public final void saveAsDatabase(String jsons) {
        ContentCache.savePostList(context, PAGE_NAME, CACHE_TYPE, cacheTime, jsons);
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

    /**
     * The page name, the type and the user id together form the cache key used for both loading
     * and saving.
     */
    private static final String PAGE_NAME = "NpushGetFxCallback";
    private static final int CACHE_TYPE = 1;

    private final RequestPriority priority;
    private final Context context;
    private final long cacheTime;
    private boolean hasData = false;
}
