/*
 * Lays out the recommend home list as a chain of optional sections read straight from
 * RecommendFragment's lists and flags. The sections are activity banner pages, the banner tool
 * bar, an information header and pages, a planting header and pages, and a schedule header and
 * entries. getCount and getItem walk the sections in the same order, and getView picks a row view
 * by the kind of object getItem returned. Data does not arrive through setData: the load tasks
 * fill the fragment's lists, and notifyDataSetChanged recomputes the header flags from those lists
 * before redrawing.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.PlantTogetherCordovaActivity;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.view.ArticleTopicView;
import com.nd.meltelix.view.GardenScheduleItemView;
import com.nd.meltelix.view.HomePageFastenToolBar;
import com.nd.meltelix.view.HomePageTopView;
import com.nd.meltelix.view.InfoHeaderView;

import java.util.List;

final class RecommendAdapter extends DataAdapter {
	final RecommendFragment fragment;
	/**
	 * Type names loaded from string resources. Load tasks compare their own type against these to
	 * pick which fragment list to fill, and the more listeners pass them on as extras.
	 */
	String activityType;
	String informationType;
	String plantingType;

	public RecommendAdapter(RecommendFragment fragment) {
		super();
		this.fragment = fragment;
		this.activityType = fragment.activity.getString(
				R.string.string_type_name_4_activity);
		this.informationType = fragment.activity.getString(
				R.string.string_type_name_4_information);
		this.plantingType = fragment.activity.getString(
				R.string.string_type_name_4_planting_together);
	}

	/**
	 * Left empty; section contents are read from the fragment on every getCount, getItem and
	 * getView call.
	 */
	@Override
	public final void setData(boolean refresh, List<?> o) {
	}

	/**
	 * Returns false here, so RecommendFragment.canLoad reports false too.
	 */
	@Override
	public final boolean hasItems() {
		return false;
	}

	@Override
	public final int getCount() {
		// Each present header adds one row and each page or schedule adds one. The top banner
		// takes one row when activityPages has any page.
		int count = 0;

		if (!fragment.activityPages.isEmpty()) {
			++count;
		}
		if (fragment.showBanner.get()) {
			++count;
		}

		if (fragment.hasInformation.get()) {
			++count;
		}
		count += fragment.informationPages.size();
		if (fragment.hasPlanting.get()) {
			++count;
		}
		count += fragment.plantingPages.size();
		if (fragment.hasSchedule.get()) {
			++count;
		}
		count += fragment.schedules.size();
		return count;

	}

	@Override
	public final Object getItem(int position) {
		// Positions are consumed section by section, and each skipped section subtracts its row
		// count. With activity pages, the banner, an information header and two information pages,
		// position 4 becomes 3, then 2, then 1, and returns informationPages.get(1).
		if (!fragment.activityPages.isEmpty()) {
			if (position == 0) {
				return fragment.activityPages;
			}
			--position;
		}
		if (fragment.showBanner.get()) {
			if (position == 0) {
				// The AtomicBoolean objects double as row markers; getView matches them with
				// equals, which for AtomicBoolean is identity.
				return fragment.showBanner;
			}
			--position;
		}
		if (fragment.hasInformation.get()) {
			if (position == 0) {
				return fragment.hasInformation;
			}
			--position;
		}
		if (fragment.informationPages != null) {
			if (position >= 0 && position < fragment.informationPages.size()) {
				return fragment.informationPages.get(position);
			}
			position -= fragment.informationPages.size();
		}
		if (fragment.hasPlanting.get()) {
			if (position == 0) {
				return fragment.hasPlanting;
			}
			--position;
		}
		if (fragment.plantingPages != null) {
			if (position >= 0 && position < fragment.plantingPages.size()) {
				final BaikePageBean page = fragment.plantingPages.get(position);
				// Planting pages are wrapped so getView can tell them from information pages. Both
				// are the same BaikePageBean type but open a different activity.
				return new BaikePageHolder(this, page);
			}
			position -= fragment.plantingPages.size();
		}
		if (fragment.hasSchedule.get()) {
			if (position == 0) {
				return fragment.hasSchedule;
			}
			--position;
		}
		if (fragment.schedules != null) {
			if (position >= 0 && position < fragment.schedules.size()) {
				return fragment.schedules.get(position);
			}
			position -= fragment.schedules.size();
		}
		// A position past the last section yields null, and getView then returns null too.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final Object obj = getItem(position);
		if (fragment.activityPages.equals(obj)) {
			HomePageTopView itemView = null;
			if (convertView instanceof HomePageTopView) {
				itemView = (HomePageTopView) convertView;
			}
			if (itemView == null) {
				itemView = new HomePageTopView(fragment.activity);
			}
			itemView.setPages(fragment.activityPages);
			// Keeps the pager whose auto-scroll the fragment stops and starts in onPause and
			// onResume.
			fragment.bannerPager = itemView.getVisibleViewPager();
			return itemView;
		} else if (fragment.showBanner.equals(obj)) {
			HomePageFastenToolBar itemView = null;
			if (convertView instanceof HomePageFastenToolBar) {
				itemView = (HomePageFastenToolBar) convertView;
			}
			if (itemView == null) {
				itemView = new HomePageFastenToolBar(fragment.activity);
			}
			return itemView;
		} else if (fragment.hasInformation.equals(obj)) {
			InfoHeaderView headerView = null;
			if (convertView instanceof InfoHeaderView) {
				headerView = (InfoHeaderView) convertView;
			}
			if (headerView == null) {
				headerView = new InfoHeaderView(fragment.activity);
			}
			final String title = fragment.activity.getString(
					R.string.string_info_title_4_information);
			final int more = R.drawable.reco_icon_tj_star;
			final int background = R.drawable.reco_bg_tag_orange;
			// The more button opens the information list titled with this header.
			View.OnClickListener moreListener =
					new RecommendInformationMoreListener(this, title);
			headerView.setHeader(title, more, background, moreListener);
			return headerView;
		} else if (fragment.hasPlanting.equals(obj)) {
			InfoHeaderView headerView = null;
			if (convertView instanceof InfoHeaderView) {
				headerView = (InfoHeaderView) convertView;
			}
			if (headerView == null) {
				headerView = new InfoHeaderView(fragment.activity);
			}
			final String title = fragment.activity.getString(
					R.string.string_info_title_4_planting_together);
			final int more = R.drawable.reco_icon_yanghur_together;
			final int background = R.drawable.reco_bg_tag_pink;
			View.OnClickListener moreListener =
					new RecommendPlantingMoreListener(this, title);
			headerView.setHeader(title, more, background, moreListener);
			return headerView;
		} else if (fragment.hasSchedule.equals(obj)) {
			InfoHeaderView headerView = null;
			if (convertView instanceof InfoHeaderView) {
				headerView = (InfoHeaderView) convertView;
			}
			if (headerView == null) {
				headerView = new InfoHeaderView(fragment.activity);
			}
			final String title = fragment.activity.getString(
					R.string.string_info_title_4_planting_schedule);
			final int more = R.drawable.reco_icon_yanghur_tag;
			final int background = R.drawable.reco_bg_tag_blue;
			// Unlike the other two headers, the schedule header's more button uses
			// PlantScheduleClickListener.
			View.OnClickListener moreListener =
					new PlantScheduleClickListener(this);
			headerView.setHeader(title, more, background, moreListener);
			return headerView;
		} else if ((obj instanceof BaikePageBean)
				|| (obj instanceof BaikePageHolder)) {
			final BaikePageBean page;
			final Class<? extends CommonCordovaActivity> targetClass;
			if (obj instanceof BaikePageHolder) {
				page = ((BaikePageHolder) obj).page;
				// Holders launch PlantTogetherCordovaActivity; plain pages launch
				// CommonCordovaActivity.
				targetClass = PlantTogetherCordovaActivity.class;
			} else {
				page = (BaikePageBean) obj;
				targetClass = CommonCordovaActivity.class;
			}

			ArticleTopicView itemView = null;
			if (convertView instanceof ArticleTopicView) {
				itemView = (ArticleTopicView) convertView;
			}
			if (itemView == null) {
				itemView = new ArticleTopicView(fragment.activity);
			}
			final CordovaLaunchCallback callback =
					new CordovaLaunchCallback(fragment.activity, targetClass);
			itemView.bindWithListener(page, true, callback);
			return itemView;
		} else if (obj instanceof GardenScheBean) {
			GardenScheBean bean = (GardenScheBean) obj;
			GardenScheduleItemView itemView = null;
			if (convertView instanceof GardenScheduleItemView) {
				itemView = (GardenScheduleItemView) convertView;
			}
			if (itemView == null) {
				itemView = new GardenScheduleItemView(fragment.activity);
			}
			itemView.bind(fragment.activity, bean);
			return itemView;
		}
		return null;
	}

	@Override
	public final void notifyDataSetChanged() {
		// Header flags are derived from the lists here, so getCount and getItem count a header
		// only for a non-empty section. The banner flag is not touched.
		fragment.hasInformation.set(!fragment.informationPages.isEmpty());
		fragment.hasSchedule.set(!fragment.schedules.isEmpty());
		fragment.hasPlanting.set(!fragment.plantingPages.isEmpty());
		super.notifyDataSetChanged();
	}
}
