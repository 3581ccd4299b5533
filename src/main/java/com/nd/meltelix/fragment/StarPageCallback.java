/*
 * Serves as request callback, cache reader and cache writer for one page of active stars. Either
 * the network body in onSuccess or the cached text in onDatabaseQueried goes through parse, which
 * hands the stars and timestamp to the fragment. parse also records whether the page had stars.
 * shouldSave returns that flag, so a page is stored under the fragment's cache key and page number
 * only if its last parse found stars.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nd.meltelix.base.dialog.ContentCache;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.Star;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One page of active stars (star/pageactivestar, result.data.page.list) for ActiveFragment, from
 * the network or the page cache. The page and its updatetimestamp go to handleResult.
 */
final class StarPageCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {
    private ActiveFragment fragment;
    private final Context context;
    private final int page;
    private final RequestPriority priority;
    private final boolean isManualRefresh;
    /**
     * Stays false until a parse finds at least one star.
     */
    private boolean hasStars = false;

    StarPageCallback(ActiveFragment fragment, Context context, int page, RequestPriority priority,
            boolean isManualRefresh) {
        this.fragment = fragment;
        this.context = context;
        this.page = page;
        this.priority = priority;
        this.isManualRefresh = isManualRefresh;
    }

    private void parse(JSONObject body) {
        List<Star> stars = new ArrayList<Star>();
        // Fallback time if the body has no updatetimestamp or cannot be read.
        long timestamp = System.currentTimeMillis();
        try {
            JSONObject data = body.getJSONObject("result").getJSONObject("data");
            timestamp = data.optLong("updatetimestamp", timestamp);
            List<Star> list = new Gson().fromJson(data.getJSONObject("page").getJSONArray("list").toString(),
                    new TypeToken<List<Star>>() {}.getType());
            if (list != null) {
                stars = list;
            }
        } catch (Exception e) {
        }
        // Any failure above, a null body included, leaves an empty list, so the fragment still
        // gets a call with the current time and the page is not saved.
        hasStars = !stars.isEmpty();
        fragment.handleResult(isManualRefresh, stars, timestamp);
    }

    @Override
    public final void onSuccess(HttpResult result) {
        parse(result.body);
    }

    @Override
    public final void onFailure(HttpResult result) {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    public final String loadFromDatabase() {
        // The page number is part of the lookup, so each page is cached separately.
        return ContentCache.getPage(context, fragment.cacheKey, page);
    }

    @Override
    public final void onDatabaseQueried(String data) {
        // Unreadable cached text leaves body null, which parse turns into an empty page.
        JSONObject body = null;
        try {
            body = new JSONObject(data);
        } catch (Exception e) {
        }
        parse(body);
    }

    @Override
    public final boolean shouldSave(HttpResult result) {
        return hasStars;
    }

    @Override
    public final void saveAsDatabase(String data) {
        ContentCache.savePage(context, fragment.cacheKey, page, data);
    }

    @Override
    public final RequestPriority getPriority() {
        return priority;
    }
}
