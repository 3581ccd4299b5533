/*
 * Shows a pull-to-refresh list whose loading is handed to background tasks: loadData runs an
 * InformationMoreListener and an InformationMoreLoader through ViewUtil.runTasks, giving the
 * loader the type name and this fragment's FetchState. The type name is read from the host intent
 * in onActivityCreated, so a loadData call made before that sees the empty default.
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
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationMoreFragment extends PullRefreshListFragment {

	/**
	 * Set by createAdapter and null until that call.
	 */
	InformationMoreAdapter adapter11;
	
    String typeName = "";
    
    @Override
    protected final int getListViewId() {
	return R.id.iv;
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
        	Intent intent = getHostIntent();
        	if (intent != null) {
        		// getStringExtra yields null when the extra is absent, so typeName can end up null
        		// here rather than empty.
        		typeName = intent.getStringExtra("key_type_name");
        	}
        } catch (Exception e) {
        	// Any failure while reading the host intent falls back to the empty type name.
        	typeName = "";
        }
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reco_info_more, container, false);
    }
    
    
    private FetchState pageInfo = new FetchState();
    List<BaikePageBean> pages = new ArrayList<BaikePageBean>();
	@Override
	protected final boolean canLoad() {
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
	protected final DataAdapter createAdapter() {
		adapter11 = new InformationMoreAdapter(this);
		return adapter11;
	}
	@Override
	protected final void onDataLoaded(boolean isToRefresh, List<?> itemList) {
		
	}
	@Override
	protected final void loadData(boolean isToRefresh) {
		ViewUtil.runTasks(new InformationMoreListener(this), new InformationMoreLoader(this, isToRefresh, typeName, pageInfo));
	}
}
