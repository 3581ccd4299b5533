/*
 * Shows the plant catalogue grid built from a "plant/homelist" request sent with an empty JSON
 * body. Both the first load and pull-to-refresh go through loadHomeList. onViewReady loads with
 * LOCAL_PRIORITY and refresh set to true, while loadData uses NETWORK_PRIORITY. The response
 * passes through JsonResponseHandler to a PlantCatalogueLoadTask that holds this fragment.
 * loadFirstPageIfEmpty is overridden to do nothing, so onViewReady is the only automatic first
 * load.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.PlantHomelistRequest;

import org.json.JSONObject;

public class PlantEncyclopediaCatalogue1Fragment extends BaseGridFragment {
	private FetchState pageInfo = new FetchState();

	PlantCatalogueAdapter listAdapter;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_plant_encyclopedia_catalogue1, container, false);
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
		return R.id.gv;
	}

	@Override
	protected final void loadData(boolean refresh) {
		loadHomeList(refresh, RequestPriority.NETWORK_PRIORITY);
	}

	private void loadHomeList(boolean refresh, RequestPriority requestPriority) {
		PlantHomelistRequest request = new PlantHomelistRequest();

        // The page number is fixed at 1, so this grid is never paged; the string is the task's
        // tag.
        PlantCatalogueLoadTask task = new PlantCatalogueLoadTask(this, activity,
				"PlantEncyclopediaCatalogue1", 1, requestPriority,
				refresh);
		// The endpoint is called with no parameters, only the signing that buildSignedParams adds.
		final JSONObject param = new JSONObject();

		request.execute(activity, null, RpcRequests.buildSignedParams("plant/homelist", param),
				new JsonResponseHandler(task));
	}

	@Override
	protected final DataAdapter createAdapter() {
        listAdapter = new PlantCatalogueAdapter(this);
		return listAdapter;
	}

	@Override
	protected final FetchState createDataSource() {
		return pageInfo;
	}

	@Override
	protected final void onViewReady() {
		// Does not call super, and loads the list with LOCAL_PRIORITY where pull-to-refresh uses
		// NETWORK_PRIORITY.
		loadHomeList(true, RequestPriority.LOCAL_PRIORITY);
	}

	@Override
	protected final void loadFirstPageIfEmpty() {

	}

}
