package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.util.CacheUtils;
import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserCache;
import com.nd.meltelix.data.structure.Star;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.net.request.api.StarPageLoader;
import com.nd.meltelix.net.request.api.StarPageRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Star list screen. A kingdomId of -1 (no KINGDOMID extra) means the global active-star list, and
 * any other value means the active stars of that kingdom. Cached stars and paging are kept in the
 * session UserCache under cacheKey.
 */
public class ActiveFragment extends CacheListFragment {

    StarListAdapter adapter;

    List<Star> stars = new ArrayList<Star>();
    FetchState paging = new FetchState();

    private int kingdomId = -1;
    String cacheKey = "active";

    @Override
    protected final int getListViewId() {
        return R.id.lv_content;
    }

    @Override
    protected final void loadData(boolean isManualRefresh) {
        // Only the global list records a load time, which loadInitial uses for its one-hour
        // freshness check.
        if (kingdomId == -1) {
            // 明星列表, 优先从网络获取
            String lastLoadedTimeStr = String.valueOf(System.currentTimeMillis());
            // The time is saved before the request is sent, so it marks when loading was
            // attempted, not when it succeeded.
            CacheUtils.putString(activity, "last-loaded-data-for-ActiveFragment",
                lastLoadedTimeStr);
            this.requestStars(isManualRefresh, RequestPriority.NETWORK_PRIORITY);
        }
        else {
            // 王国内的活动明星
            int offset = this.getPaging().getVersion();
            StarPageCallback callback = new StarPageCallback(this, this.activity, offset, RequestPriority.NETWORK_PRIORITY,
                isManualRefresh);
            // The page size of 20 matches numperpage in requestStars. The offset is a page number
            // taken from getPaging.
            StarPageLoader.load(this.activity, this.kingdomId, 20, offset, callback);
        }
    }

    @Override
    protected final void onDataLoaded(boolean isManualRefresh, List<?> result) {
        UserCache userCache = UserSessionManager.INSTANCE.getUserCache();
        if (userCache != null) {
            // A manual refresh empties this key's cached stars first, so the cache restarts from
            // the new first page. Otherwise pages are appended.
            if (isManualRefresh) {
                userCache.getStars(this.cacheKey).clear();
            }
            // Append to the end
            if (result != null) {
                @SuppressWarnings("unchecked")
                List<Star> typedResult = (List<Star>) result;
                userCache.addStars(this.cacheKey, typedResult);
            }
        }
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        this.adapter = new StarListAdapter(this);
        return this.adapter;
    }

    @Override
    protected final boolean hasCachedData() {
        boolean empty = true;
        UserCache userCache = UserSessionManager.INSTANCE.getUserCache();
        if (userCache != null) {
            List<Star> cached = userCache.getStars(this.cacheKey);
            if (cached != null && !cached.isEmpty()) {
                empty = false;
            }
        }

        // True only when a UserCache exists and holds at least one star for this key.
        return !empty;
    }

    @Override
    protected final void refreshFromCache() {
        UserCache userCache = UserSessionManager.INSTANCE.getUserCache();
        if (userCache != null) {
            List<Star> cached = userCache.getStars(this.cacheKey);
            if (cached != null) {
                this.listAdapter.addItems(true, cached);
            }
        }
    }

    /**
     * The counter kept in UserCache wins over the local field, so paging carries over while the
     * session cache lives. The field is only used when the cache has none.
     */
    @Override
    protected final FetchState getPaging() {
        UserCache userCache = UserSessionManager.INSTANCE.getUserCache();
        if (userCache != null) {
            FetchState cached = userCache.getPaging(this.cacheKey);
            if (cached != null) {
                this.paging = cached;
            }
        }

        return this.paging;
    }

    @Override
    protected final void loadInitial() {
        super.loadInitial();

        if (this.kingdomId == -1) {
            long now = System.currentTimeMillis();
            String timeStr = CacheUtils.getString(activity, "last-loaded-data-for-ActiveFragment", "0");
            long lastLoaded = 0;
            try {
                lastLoaded = Long.parseLong(timeStr);
            }
            catch (Exception e) {
                lastLoaded = 0;
            }
            // 60 * 60 * 1000 = 3,600,000 ms. Math.abs also treats a saved time more than an hour
            // in the future as stale. A missing or unparsable value becomes 0, so the first run
            // always refreshes from the network.
            if (Math.abs(lastLoaded - now) >= 60 * 60 * 1000) {
                // 本地数据已超过1小时, 默认它是 "陈旧数据", 从网络刷新之
                this.handler.postDelayed(new DelayedLoadTask(this), 250);
            }
            else {
                // 本地数据未超过1小时, 则直接从本地读取
                this.requestStars(true, RequestPriority.LOCAL_PRIORITY);
            }
        }
    }

    private void requestStars(boolean isManualRefresh, RequestPriority priority) {
        StarPageRequest req = new StarPageRequest();

        int offset = this.getPaging().getVersion();
        StarPageCallback callback = new StarPageCallback(this, this.activity, offset,
            priority, isManualRefresh);

        JSONObject jo = new JSONObject();
        try {
            jo.put("numperpage", 20);
            jo.put("pagenum", offset);
        }
        catch (Exception e) {
            // Ignored
        }

        req.execute(this.activity, null, RpcRequests.buildSignedParams("star/pageactivestar", jo), new JsonResponseHandler(
            callback));
    }

    public final void finishActivity() {
        this.activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intent intent = this.activity.getIntent();
        this.kingdomId = intent.getIntExtra("KINGDOMID", -1);
        // The kingdom id is appended so each list gets its own cache: kingdom 12 uses "active12",
        // and the global list uses "active-1".
        this.cacheKey = "active" + this.kingdomId;
        return inflater.inflate(R.layout.fragment_active, container, false);
    }
}
