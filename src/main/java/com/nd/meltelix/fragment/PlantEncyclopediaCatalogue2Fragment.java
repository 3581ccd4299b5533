/*
 * Shows, in an expandable list, the sub-catalogues of one plant catalogue that arrives as the
 * "key_pe_data" intent extra. onActivityCreated reads that extra and finishes the activity when it
 * is missing; otherwise it sets the header's back button and title from the catalogue name.
 * loadSubList sends "plant/sublist" with the catalogue id, and a PlantCatalogueSearchTask receives
 * the result through JsonResponseHandler. onLoaded reads the extra again and loads with
 * LOCAL_PRIORITY, while pull-to-refresh loads with NETWORK_PRIORITY.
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
import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.PlantSublistRequest;
import com.nd.meltelix.view.CommonHeadLMR2;

import org.json.JSONException;
import org.json.JSONObject;

public class PlantEncyclopediaCatalogue2Fragment extends BasePullListFragment {

    private PlantCatalogueData catalogueData;

    private FetchState pageInfo = new FetchState();

    PlantCatalogueExpandableAdapter listAdapter;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A null group indicator removes the default expand arrow from each group row.
		listView.setGroupIndicator(null);

		Intent intent = getHostIntent();
		if (intent != null) {
            catalogueData = intent.getParcelableExtra("key_pe_data");
		}
		// The early return after finish keeps the header code below from reading a null
		// catalogueData.
		if (catalogueData == null) {
			activity.finish();
			return;
		}

		CommonHeadLMR2 headView = (CommonHeadLMR2) getView().findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new Catalogue2CloseClickListener(this));
		headView.setTitleText(catalogueData.mName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_plant_encyclopedia_catalogue2, container, false);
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
		return R.id.iv;
	}

	@Override
	protected final void loadData(boolean refresh) {
		loadSubList(refresh, RequestPriority.NETWORK_PRIORITY);
	}

	private void loadSubList(boolean refresh, RequestPriority request_priority) {
		PlantSublistRequest request = new PlantSublistRequest();
        // Reads catalogueData without a null check, so it relies on the extra having been present.
        long catalogue_id = catalogueData.mCatalogueid;
        // The task receives the id cast to int and a fixed page of 1, while the request body
        // carries the full long id.
        PlantCatalogueSearchTask task = new PlantCatalogueSearchTask(this, activity,
                "PlantEncyclopediaCatalogue2", 
				1,
				(int) catalogueData.mCatalogueid, request_priority,
				refresh);
		final JSONObject param = new JSONObject();
		try {
			// A JSONException from this put is swallowed, and the request is still sent.
			param.put("catalogueid", catalogue_id);
		} catch (JSONException e) {
		}
		request.execute(activity, null, RpcRequests.buildSignedParams("plant/sublist", param),
				new JsonResponseHandler(task));
	}

	@Override
	protected final ExpandableDataAdapter createAdapter() {
        listAdapter = new PlantCatalogueExpandableAdapter(this);
		return listAdapter;
	}

	@Override
	protected final FetchState getDataManager() {
		return pageInfo;
	}

	@Override
	protected final void onLoaded() {
		// A reload only happens when a host intent exists; catalogueData is replaced with whatever
		// the extra holds now.
		Intent intent = getHostIntent();
		if (intent != null) {
            catalogueData = intent.getParcelableExtra("key_pe_data");

            loadSubList(true, RequestPriority.LOCAL_PRIORITY);
		}
	}

	@Override
	protected final void requestRefreshIfEmpty() {

	}

}
