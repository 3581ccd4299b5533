/*
 * Hosts the recommend home list and owns the section lists and flags that RecommendAdapter
 * renders. On view ready it posts RecommendRefreshRunnable when the stored load time is an hour or
 * more away, and otherwise loads at local priority. loadData(boolean) records the time and fetches
 * at network priority. Every load runs three baike requests plus a schedule starter under one
 * ListRefreshCallback, and the banner pager's auto-scroll follows onPause and onResume.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.util.CacheUtils;
import com.nd.meltelix.R;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecommendFragment extends PullRefreshListFragment {
	RecommendAdapter adapter16;
	private FetchState dataCache = new FetchState();
	final List<BaikePageBean> activityPages = new ArrayList<BaikePageBean>();
	/**
	 * These flags also serve as the row markers the adapter returns from getItem. showBanner
	 * starts true, so the tool bar row is counted from the first layout.
	 */
	final AtomicBoolean showBanner = new AtomicBoolean(true);

	final AtomicBoolean hasInformation = new AtomicBoolean(false);
	final List<BaikePageBean> informationPages = new ArrayList<BaikePageBean>();

	final AtomicBoolean hasPlanting = new AtomicBoolean(false);
	final List<BaikePageBean> plantingPages = new ArrayList<BaikePageBean>();

	final AtomicBoolean hasSchedule = new AtomicBoolean(false);
	final List<GardenScheBean> schedules = new ArrayList<GardenScheBean>();
	/**
	 * Set by RecommendAdapter.getView when the banner row is bound, so it stays null until then.
	 */
	AutoScrollViewPager bannerPager;

	@Override
	protected final int getListViewId() {
		return R.id.iv;
	}

	@Override
	protected final void loadData(boolean refresh) {
		final long now = System.currentTimeMillis();
		final String nowStr = String.valueOf(now);
		// The stored time is what onViewReady compares against on the next start.
		CacheUtils.putString(activity, LATS_LOAD_KEY, nowStr);
		loadData(RequestPriority.NETWORK_PRIORITY);
	}

	private final void loadData(final RequestPriority priority) {
		final ListRefreshCallback countdown = new ListRefreshCallback(this);
		final RecommendTaskStarter starter = new RecommendTaskStarter(this,
				priority);
		// All four loads share the countdown callback. RecommendTaskStarter starts the schedule
		// request when its onGateChanged is called with the gate.
		ViewUtil.runTasks(countdown,
				new DataLoadRequest(this, adapter16.activityType, priority),
				new DataLoadRequest(this, adapter16.informationType, priority),
				new DataLoadRequest(this, adapter16.plantingType, priority),
				starter);
	}

	@Override
	protected final void onDataLoaded(boolean isRefresh, List<?> data) {

	}

	@Override
	protected final DataAdapter createAdapter() {
		adapter16 = new RecommendAdapter(this);
		return adapter16;
	}

	@Override
	protected final boolean canLoad() {
		return adapter16.hasItems();
	}

	@Override
	protected final void loadNextPage() {

	}

	@Override
	protected final FetchState getDataManager() {
		return dataCache;
	}

	@Override
	protected final void refreshIfNeeded() {

	}

	private final static String LATS_LOAD_KEY = "last-loaded-data-for-RecommendFragment";

	@Override
	public final View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_recommend, container, false);
	}

	@Override
	protected final void onViewReady() {
		final long nowTime = System.currentTimeMillis();
		// A missing or unparsable value leaves 0, which is far more than an hour from now, so a
		// first start takes the refresh path.
		final String lastLoadedStr = CacheUtils.getString(activity, LATS_LOAD_KEY, "0");
		long lastLoadedTime = 0;
		try {
			lastLoadedTime = Long.parseLong(lastLoadedStr);
		} catch (Exception ignore) {
		}
		final long period = 3600000L;
		// Math.abs also sends a stored time an hour or more in the future down the refresh path. A
		// load 30 minutes ago gives 1800000, which is below 3600000, so data is loaded at local
		// priority.
		if (Math.abs(lastLoadedTime - nowTime) >= period) {
			refreshListView.postDelayed(new RecommendRefreshRunnable(this), 250L);
		} else {
			loadData(RequestPriority.LOCAL_PRIORITY);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// bannerPager is null if the banner row was never bound. Exceptions are only printed, so
		// pausing goes on.
		try {
			if (bannerPager != null) {
				bannerPager.stopAutoScroll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		try {
			if (bannerPager != null) {
				bannerPager.startAutoScroll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
