package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.api.request.GetTopicUserApi;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

public final class UserDynamicFragment extends BaseListFragment
{

	public static Fragment newInstance(int pageId, long uid)
	{
		UserDynamicFragment fragment = new UserDynamicFragment();
		Bundle args = new Bundle();
		args.putInt("page", pageId);
		args.putLong("uid", uid);		
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void loadData(boolean refresh)
	{
		// Without network nothing is requested.
		if(ViewUtil.checkNetwork(activity))
		{
			Map<String, String> args = new HashMap<String, String>();
			args.put("uid", String.valueOf(uid));
			// Long.MIN_VALUE means there is no last id, so the first page is fetched without
			// id_max. Each id_max is requested once unless its request fails; a repeated load for
			// the same id returns early.
			final long pagingIndex = paging.getEndTime();
			if (pagingIndex != Long.MIN_VALUE) {
				if (loadedIds.contains(pagingIndex)) {
					return;
				}	
				loadedIds.add(pagingIndex);
				args.put("id_max", String.valueOf(pagingIndex));	
			}
			new GetTopicUserApi().execute(activity, args,
					null, new FansPageHandler(this, refresh));
		}
	}

	@Override
	protected String getEventTag()
	{
		return "homepage_list_dynamic_click";
	}

	@Override
	protected DataAdapter createAdapter() {
		return new PostListAdapter2(activity, this);
	}

}
