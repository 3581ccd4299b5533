/*
 * Pull-to-refresh list of knowledge briefs, paged by a page number plus the timestamp returned
 * with the previous page. When category is a valid PlantCategory, loadPage sends a signed
 * knowledge/page request for that category. Otherwise it requests the session user's favorites
 * through UserPageFavoriteRequest. The handlers pass their results to onPageLoaded, which advances
 * the paging state and fills KnowledgeBriefAdapter. onActivityCreated resets paging, wires the
 * list, and starts the first refresh after 250 ms.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.KnowledgePageRequest;
import com.nd.meltelix.d.user.UserPageFavoriteRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.PlantCategory;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.PopupContentView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowerListFragment extends BaseActivityFragment {

    /**
     * A null or PlantCategory.INVALID value makes loadPage fetch the user's favorites instead of a
     * knowledge category.
     */
    public PlantCategory category;

    PullToRefreshListView refreshView;
    ListView listView;

    KnowledgeBriefAdapter adapter;

    // 下一页翻页参数
    int pageNum;
    /**
     * Long.MIN_VALUE means no page has arrived yet, so updatetimestamp is left out of the request.
     */
    long lastTimestamp;

    /**
     * Back to page 1 with no timestamp; onActivityCreated calls this before the first load.
     */
    final void resetPaging() {
        pageNum = 1;
        lastTimestamp = Long.MIN_VALUE;
    }

    void loadPage(boolean isRefresh) {
        if (!ViewUtil.checkNetwork(activity)) {
            refreshView.onRefreshComplete();
        } else if (category != null && category != PlantCategory.INVALID) {
            // The knowledge branch uses lower-case keys numperpage and pagenum, while the
            // favorites branch below uses numPerPage and pageNum, so the spellings must stay
            // distinct per branch.
            JSONObject object = new JSONObject();
            try {
                object.put("typeid", category.getCode());
                object.put("numperpage", 20);
                object.put("pagenum", pageNum);
                if (lastTimestamp != Long.MIN_VALUE) {
                    object.put("updatetimestamp", lastTimestamp);
                }
            } catch (JSONException ignored) {
            }
            new KnowledgePageRequest()
                    .execute(activity, null, RpcRequests.buildSignedParams("knowledge/page", object), new FlowerListKnowledgeHandler(this, isRefresh));
        } else {
            ConvertJsonRequestParams params = new ConvertJsonRequestParams();
            params.put("userid", UserSessionManager.INSTANCE.getUserId());
            params.put("type", 3);
            params.put("numPerPage", 20);
            params.put("pageNum", pageNum);
            if (lastTimestamp != Long.MIN_VALUE) {
                params.put("updatetimestamp", lastTimestamp);
            }
            new UserPageFavoriteRequest().execute(activity, null, params, new FlowerFavoriteHandler(this, isRefresh));
        }
    }

    void onPageLoaded(boolean isRefresh, long timestamp, List list) {
        // The page advances and the returned timestamp is kept after every response, whether or
        // not isRefresh is set, e.g. page 1 becomes 2.
        pageNum++;
        lastTimestamp = timestamp;
        // Only a placeholder; it is read only in the append case.
        int oldCount = Integer.MIN_VALUE;
        if (!isRefresh) {
            oldCount = adapter.getCount();
        }
        adapter.updateBriefs(isRefresh, list);
        // keep the first newly loaded item in view when appending
        if (!isRefresh && adapter.getCount() > oldCount) {
            // With 20 rows before and 20 appended, 40 > 20, so the list jumps to position 20, the
            // first new row; if nothing was added, the position is left alone.
            listView.setSelection(oldCount);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        resetPaging();
        refreshView = (PullToRefreshListView) getView().findViewById(R.id.iv);
        listView = refreshView.getRefreshableView();
        refreshView.setEmptyView(new PopupContentView(activity));

        adapter = new KnowledgeBriefAdapter(activity);
        // Pauses image loading while the list scrolls and flings.
        refreshView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        listView.setCacheColorHint(0x00000000);
        refreshView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new FlowerListRefreshListener(this));
        // The first load starts 250 ms after setup through FlowerListRefreshRunnable rather than
        // being called directly here.
        refreshView.postDelayed(new FlowerListRefreshRunnable(this), 250L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flower_list, container, false);
    }
}
