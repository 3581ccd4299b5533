/*
 * Homepage list of a user's fans. newInstance packs the page position and uid into arguments, and
 * createAdapter supplies a PaginationUserAdapter. loadData requests a fans page through
 * GetFansRequest with a HomepageFansLoadCallback. Each end time it requests is recorded in
 * loadedIds, and the callback removes it again on failure.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.api.request.GetFansRequest;
import com.nd.meltelix.util.ViewUtil;

public final class HomepageFansFragment extends BaseListFragment {

    public static Fragment newInstance(int position, long uid) {
        HomepageFansFragment result = new HomepageFansFragment();
        Bundle args = new Bundle();
        args.putInt("page", position);
        args.putLong("uid", uid);
        result.setArguments(args);
        return result;
    }

    @Override
    protected final DataAdapter createAdapter() {
        return new PaginationUserAdapter(activity);
    }

    @Override
    protected final void loadData(boolean refresh) {
        // Without a network connection, nothing is requested and no callback runs.
        if (ViewUtil.checkNetwork(activity)) {
            long lastId = this.paging.getEndTime();
            // An end time of Long.MIN_VALUE skips the duplicate check and is never recorded, so
            // that request is sent on every call.
            if (lastId != Long.MIN_VALUE) {
                // skip a page that has already been requested
                if (loadedIds.contains(lastId)) {
                    return;
                }
                // Recorded before the request goes out, so any later call with this id returns
                // early unless this request fails.
                loadedIds.add(lastId);
            }
            // refresh travels with the handler and comes back in onDataLoaded.
            HomepageFansLoadCallback handler = new HomepageFansLoadCallback(this, refresh);
            GetFansRequest.fetchFans(activity, paging, uid, handler);
        }
    }

    @Override
    protected final String getEventTag() {
        return "homepage_list_fans_click";
    }

}
