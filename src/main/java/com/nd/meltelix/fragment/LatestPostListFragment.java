/*
 * Loads the latest posts feed through GetFollowSquareRequest, with LatestPostResponseHandler
 * handling the reply and list behaviour taken from PostListFragment2.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.FeedListType;
import com.nd.meltelix.api.request.GetFollowSquareRequest;
import com.nd.meltelix.util.ViewUtil;

public class LatestPostListFragment extends PostListFragment2 {

	@Override
	protected final void loadData(boolean isToRefresh) {
		if (!ViewUtil.checkNetwork(activity)) {
			// No network: the refreshing state is ended and no request is sent.
			refreshListView.onRefreshComplete();
		} else {
			Map<String, String> params = new HashMap<String, String>();
			long endTime = this.getDataManager().getEndTime();
			// Long.MIN_VALUE means no end time is known yet, so that request carries no id_max
			// bound; later requests pass the stored end time.
			if (endTime != Long.MIN_VALUE) {
				params.put("id_max", String.valueOf(endTime));
			}
			
			GetFollowSquareRequest api = new GetFollowSquareRequest();
			FragmentActivity activity = this.activity;
			LatestPostResponseHandler responseHandler = new LatestPostResponseHandler(this, isToRefresh);
			api.execute(activity, params, null, responseHandler);
		}
	}
	
	@Override
	protected final int getTitleRes() {
		return R.string.latest;
	}

	@Override
	protected final FeedListType getPostType() {
		return FeedListType.RECOMMNED_LIST;
	}
}
