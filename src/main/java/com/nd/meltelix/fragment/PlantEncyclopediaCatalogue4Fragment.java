/*
 * Shows a paged grid of plants in one of two modes, chosen from the intent extras. If a
 * "key_pe_data" catalogue is present it pages through "plant/page" with the catalogue id;
 * otherwise a non-empty "search_text" pages through "plant/search" with that keyword. Both modes
 * ask for 18 items per page, take the page number from FetchState.getVersion() and send the start
 * time for pages after the first. With neither extra, the refresh is just marked complete. The
 * header shows the catalogue name, or "搜索结果" in search mode.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.PlantPageRequest2;
import com.nd.meltelix.d.garden.PlantSearchRequest;
import com.nd.meltelix.view.CommonHeadLMR2;

import org.json.JSONObject;

public class PlantEncyclopediaCatalogue4Fragment extends BaseGridFragment {

    private PlantCatalogueData catalogueData;
    private FetchState pageInfo = new FetchState();
    private PlantInfoAdapter listAdapter;

    //for search
    private String searchText;

    /**
     * Example: with pageNo 3 and start time 1700, the body carries pagenum 3 and updatetimestamp
     * 1700. Page 1, or a start time of Long.MIN_VALUE, sends no timestamp.
     */
    private void loadPage(boolean refresh, RequestPriority request_priority) {
        FetchState dataManager = pageInfo;
        int pageNo = dataManager.getVersion();
        long lastTime = dataManager.getStartTime();

        // The catalogue mode wins when both extras are present, so searchText is ignored then.
        if (catalogueData != null) {
            long catalogue_id = catalogueData.mCatalogueid;
            // The catalogue mode uses PlantInfoSearchTask with the id cast to int; the search mode
            // below uses PlantInfoLoadTask.
            PlantInfoSearchTask task = new PlantInfoSearchTask(this, activity,
            "PlantEncyclopediaCatalogue4", 
                    pageNo, (int) catalogue_id, request_priority, refresh);

            PlantPageRequest2 request = new PlantPageRequest2();

            final JSONObject param = new JSONObject();
            try {
                param.put("catalogueid", catalogue_id);
                // The page size is 18 in both modes, so the server's paging must use the same
                // value.
                param.put("numperpage", 18);
                param.put("pagenum", pageNo);
                if (pageNo != 1 && lastTime != Long.MIN_VALUE) {
                    param.put("updatetimestamp", lastTime);
                }
            } catch (Exception e) {
            }
            request.execute(activity, null, RpcRequests.buildSignedParams("plant/page", param),
                    new JsonResponseHandler(task));
        } else if (!TextUtils.isEmpty(searchText)) {
            //加载数据
            PlantInfoLoadTask task = new PlantInfoLoadTask(this, refresh);
            PlantSearchRequest request = new PlantSearchRequest();

            final JSONObject param = new JSONObject();
            try {
                param.put("keyword", searchText);
                param.put("numperpage", 18);
                param.put("pagenum", pageNo);
                if (pageNo != 1 && lastTime != Long.MIN_VALUE) {
                    param.put("updatetimestamp", lastTime);
                }
            } catch (Exception e) {
            }
            request.execute(activity, null, RpcRequests.buildSignedParams("plant/search", param),
                    new JsonResponseHandler(task));

        } else {
            // With no catalogue and no search text there is nothing to fetch, so only the
            // pull-to-refresh indicator is stopped.
            refreshView.onRefreshComplete();
        }
    }

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Intent intent = getHostIntent();
		if (intent != null) {
            catalogueData = intent.getParcelableExtra("key_pe_data");
            // Either extra may be null; loadPage checks catalogueData for null and searchText with
            // TextUtils.isEmpty.
            searchText = intent.getStringExtra("search_text");
		}

		CommonHeadLMR2 headView = (CommonHeadLMR2) getView().findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new Catalogue4CloseClickListener(this));
        // The title depends only on the catalogue; any case without one, including an empty
        // search, shows "搜索结果".
        String title = catalogueData != null ? catalogueData.mName : "搜索结果";
		headView.setTitleText(title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_plant_encyclopedia_catalogue4, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected final int getListViewId() {
		return R.id.sgv;
	}

	@Override
	protected final void loadData(boolean refresh) {
		// Any exception from loadPage is printed and the refresh is completed, so the pull
		// indicator does not keep spinning.
		try {
            loadPage(refresh, RequestPriority.NETWORK_PRIORITY);
		} catch (Exception e) {
			e.printStackTrace();
			refreshView.onRefreshComplete();
		}

	}

	@Override
	protected final DataAdapter createAdapter() {
        listAdapter = new PlantInfoAdapter(this);
		return listAdapter;
	}

	@Override
	protected final FetchState createDataSource() {
		return pageInfo;
	}

	@Override
	protected final void onViewReady() {
		// Reads both extras again and loads the first page with LOCAL_PRIORITY; nothing loads when
		// there is no host intent.
		Intent intent = getHostIntent();
		if (intent != null) {
            catalogueData = intent.getParcelableExtra("key_pe_data");
            searchText = intent.getStringExtra("search_text");
            loadPage(true, RequestPriority.LOCAL_PRIORITY);
		}
	}

	@Override
	protected final void loadFirstPageIfEmpty() {

	}

}
