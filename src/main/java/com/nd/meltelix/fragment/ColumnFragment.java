package com.nd.meltelix.fragment;

import android.os.Bundle;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.net.request.api.ColumnPageRequest;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 专栏列表: a user's columns of the given ColumnType values, shown as their posts. The pages of
 * star/pagecolumn hold {topic, column} entries.
 */
public final class ColumnFragment extends BaseUserListFragment {

    public static ColumnFragment newInstance(long userId, ArrayList<Integer> types) {
        // Kept in the arguments, so they are still there when the fragment is recreated.
        ColumnFragment fragment = new ColumnFragment();
        Bundle args = new Bundle();
        args.putLong("query_user_id", userId);
        args.putIntegerArrayList("column_types", types);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final int getTitleRes() {
        return Integer.MIN_VALUE;
    }

    @Override
    protected final void loadData(boolean isManual) {
        if (ViewUtil.checkNetwork(activity)) {
            FetchState fs = getDataManager();
            int page = fs.getVersion();
            long lastTime = fs.getStartTime();
            JSONObject params = new JSONObject();
            try {
                params.put("destuserid", getArguments().getLong("query_user_id"));
                // An empty type list asks for the columns of every type.
                params.put("types", new JSONArray(getArguments().getIntegerArrayList("column_types")));
                params.put("numperpage", 20);
                params.put("pagenum", page);
                if (page != 1 && lastTime != Long.MIN_VALUE) {
                    params.put("updatetimestamp", lastTime);
                }
            } catch (Exception e) {
            }
            new ColumnPageRequest().execute(activity, null, RpcRequests.buildSignedParams("star/pagecolumn", params),
                    new JsonResponseHandler(new ColumnPageCallback(this, isManual)));
        } else {
            refreshListView.onRefreshComplete();
        }
    }
}
