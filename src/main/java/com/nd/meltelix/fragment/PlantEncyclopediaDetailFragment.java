/*
 * Shows the detail list for one plant, passed as the "key_pe_data" extra; the activity finishes at
 * once when it is missing. loadPlantInfo hands PullRefreshListener2, PlantInfoLoader and
 * PlantMoreLoader to ViewUtil.runTasks together, and both loaders get the same request priority.
 * onViewReady loads with LOCAL_PRIORITY, and pull-to-refresh loads with NETWORK_PRIORITY. The list
 * is never paged: canLoad returns false, while loadNextPage, onDataLoaded and refreshIfNeeded do
 * nothing.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.List;

public class PlantEncyclopediaDetailFragment extends PullRefreshListFragment {

    private FetchState pageInfo = new FetchState();

    //the plant
    PlantInfoData plantInfo;
    PlantDetailAdapter listAdapter;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Intent intent = getHostIntent();
		if (intent != null) {
            plantInfo = intent.getParcelableExtra("key_pe_data");

		}
		// The early return after finish keeps the header code from reading a null plantInfo.
		if (plantInfo == null) {
			activity.finish();
			return;
		}
		CommonHeadLMR2 headView = (CommonHeadLMR2) getView().findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new DetailCloseClickListener(this));
		// The header title is the plant's name.
		headView.setTitleText(plantInfo.mName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_plant_encyclopedia_detail, container, false);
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
		return R.id.siv;
	}

	@Override
	protected final void loadData(boolean refresh) {

        // The refresh flag is ignored, so every pull reloads the whole detail.
        loadPlantInfo(RequestPriority.NETWORK_PRIORITY);
	}

    private void loadPlantInfo(RequestPriority request_priority) {
        
		// Both loaders are started together with the one listener, and both receive the same
		// priority.
		ViewUtil.runTasks(new PullRefreshListener2(this),
				new PlantInfoLoader(this, request_priority), new PlantMoreLoader(this, request_priority));
	}


	@Override
	protected final void onDataLoaded(boolean refresh, final List<?> data) {

	}


	@Override
	protected final DataAdapter createAdapter() {
        listAdapter = new PlantDetailAdapter(this);
		return listAdapter;
	}

	@Override
	protected final boolean canLoad() {
		// Returning false stops next-page loading, which matches the empty loadNextPage.
		return false;
	}

	@Override
	protected final void loadNextPage() {
	}

	@Override
	protected final FetchState getDataManager() {
		return pageInfo;
	}

	@Override
	protected final void onViewReady() {
		// Reads the extra again and loads only when a host intent exists.
		Intent intent = getHostIntent();
		if (intent != null) {
            plantInfo = intent.getParcelableExtra("key_pe_data");
            loadPlantInfo(RequestPriority.LOCAL_PRIORITY);
		}
	}

	@Override
	protected final void refreshIfNeeded() {

	}

}
