/*
 * Homepage list of the users a given uid follows. loadData builds request parameters with uid and,
 * once an end time exists, id_max, then runs GetIdolsRequest with a HomepageFollowLoadCallback.
 * Each end time sent is recorded in loadedIds, so it is not requested twice unless a failure
 * removes it.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.api.request.GetIdolsRequest;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

public final class HomepageFollowFragment extends BaseListFragment {

    public static Fragment newInstance(int position, long uid) {
        HomepageFollowFragment fragment = new HomepageFollowFragment();
        Bundle args = new Bundle();
        args.putInt("page", position);
        args.putLong("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final DataAdapter createAdapter() {
        return new PaginationUserAdapter(activity);
    }

    @Override
    protected final void loadData(boolean refresh) {
        if (ViewUtil.checkNetwork(activity)) {
            // The parameters are rebuilt on every call, so id_max always matches the current
            // paging end time.
            Map<String, String> params = new HashMap<String, String>();
            params.put("uid", String.valueOf(uid));
            long lastId = this.paging.getEndTime();
            // With an end time of Long.MIN_VALUE, id_max is omitted and nothing is recorded.
            // Otherwise id_max carries the end time: an end time of 1200 sends id_max=1200.
            if (lastId != Long.MIN_VALUE) {
                // skip a page that has already been requested
                if (loadedIds.contains(lastId)) {
                    return;
                }
                // Recorded before the request goes out, so any later call with this id returns
                // early unless this request fails.
                loadedIds.add(lastId);
                params.put("id_max", String.valueOf(lastId));
            }

            new GetIdolsRequest().execute(activity, params, null, new HomepageFollowLoadCallback(this, refresh));
        }
    }

    @Override
    protected final String getEventTag() {
        return "homepage_list_follow_click";
    }

}
