/*
 * Loads pages of shared posts into a refreshable waterfall. loadData reads the page number and
 * start time from the fetch state, builds a signed share/page request with the filter code, a page
 * size of 20 and the page number, and sends it with a FreeShareWaterfallCallback that returns
 * results to handleResponseAt. Subclasses change only getCacheKey and getFilterType. If setting up
 * the request throws, WaterfallErrorRunnable stops the refresh view 250 ms later. The header is a
 * search bar whose click opens the search activity.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.enums.ListFilter;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.SharePageRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.BaikeItemMarker;
import com.nd.meltelix.view.SearchBarView;

import org.json.JSONObject;

public class FreeShareWaterfallFragment extends BaseUserPagedFragment
        implements BaikeItemMarker {

    @Override
    protected final void loadData(boolean refresh) {
        // The do/while(false) lets the catch break out to the error path below; the normal path
        // returns before reaching it.
        do {
            try {
                // Initialize a call back.
                final FetchState state = getDataManager();
                final int page = state.getVersion();
                final long startTime = state.getStartTime();
                final String cacheKey = getCacheKey();
                final FreeShareWaterfallCallback callback = new FreeShareWaterfallCallback(
                        this, activity, cacheKey, page, refresh);

                // Request the shares.
                final ListFilter filter = getFilterType();
                // A subclass that returns null falls back to ALL, so ALL's code is sent.
                ListFilter filter2 = (null == filter) ? ListFilter.ALL : filter;

                FragmentActivity activity = this.activity;
                int type = filter2.code;
                JSONObject params = null;

                params = new JSONObject();

                // Errors while filling params are swallowed, so the request still goes out with
                // the fields that were put before the failure.
                try {
                    params.put("type", type);
                    params.put("numperpage", 20);
                    params.put("pagenum", page);
                    // destuserid is sent only when the fragment's arguments carry key_destuserid.
                    if (getArguments() != null && getArguments().containsKey("key_destuserid")) {
                        params.put("destuserid", getArguments().getLong("key_destuserid"));
                    }

                    // Long.MIN_VALUE marks an unset start time. The timestamp is sent only for
                    // pages other than 1 and only when it is set; for example, page 3 with start
                    // time 1000 sends updatetimestamp 1000, while page 1 never sends it.
                    if (page != 1 && startTime != Long.MIN_VALUE) {
                        params.put("updatetimestamp", startTime);
                    }
                }
                catch (Exception ignored) {
                }

                SharePageRequest request = new SharePageRequest();
                // The endpoint name and the params are signed together into the request
                // parameters.
                ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams(
                        "share/page", params);
                JsonResponseHandler handler = new JsonResponseHandler(callback);
                request.execute(activity, null, requestParams, handler);

                return;
            } catch (final Exception e) {
                break;
            }
        } while (false);

        // This is reached only when an exception escaped the request setup. The stop is posted on
        // the refresh view's queue instead of being run at once.
        refreshView.postDelayed(new WaterfallErrorRunnable(this), 250);
    }

    @Override
    public final View createHeaderView() {
        final SearchBarView top = new SearchBarView(activity);
        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are 12 dp at the top and bottom and 8 dp at the sides, each converted to
        // pixels and truncated to an int.
        params.topMargin = (int)ViewUtil.dpToPx(getResources(), 12);
        params.bottomMargin = (int)ViewUtil.dpToPx(getResources(), 12);
        params.leftMargin = (int)ViewUtil.dpToPx(getResources(), 8);
        params.rightMargin = (int)ViewUtil.dpToPx(getResources(), 8);
        top.setLayoutParams(params);

        // The string is the bar's hint text, and a click is handled by SearchBarClickListener.
        top.setSearchAction(new SearchBarClickListener(this), "搜索分享");
        return top;
    }

    protected String getCacheKey() {
        return "FreeShareWaterfall";
    }

    protected ListFilter getFilterType() {
        return ListFilter.ALL;
    }

}
