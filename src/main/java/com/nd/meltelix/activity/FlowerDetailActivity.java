/*
 * Shows one plant knowledge entry. When the intent has a knowledge id, onCreate sets a
 * pull-to-refresh listener and schedules a refresh 250 ms later through
 * FlowerDetailRefreshRunnable; onLoginRequired schedules another. requestKnowledge and
 * requestCollect send signed RPC requests keyed by knowledgeid, and their handlers get this
 * activity. Catalogues are shown as a row of icon views: showCatalogues rebuilds the row, and a
 * tap calls onIconSelected, which restyles the existing icons and fills the image, month and
 * description views from the selected catalogue.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.KnowledgeGetResponse;
import com.nd.meltelix.data.structure.KnowledgeGetResponse.Result.Catalogue;
import com.nd.meltelix.data.enums.ArticleStyle;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.KnowledgeFavDoRequest;
import com.nd.meltelix.d.garden.KnowledgeGetRequest;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLM;
import com.nd.meltelix.view.FlowerMiddleView;
import com.nd.meltelix.view.IconSelectListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class FlowerDetailActivity extends BaseMobclickActivity implements IconSelectListener {
	PullToRefreshScrollView scrollView;
	View contentView;
	ImageView flowerImage;
	ImageView collectState;
	TextView briefView;
	/**
	 * Long.MIN_VALUE means the intent gave no id; then no refresh listener is set and no request
	 * is scheduled.
	 */
	long knowledgeId = Long.MIN_VALUE;

	private LinearLayout iconsLayout;
	private ImageView catalogueImage;
	private TextView monthInfoView;
	private TextView descriptionView;

	/**
	 * onIconSelected renders from this list and finds icons by index, so it must hold the same
	 * catalogues, in the same order, that the icons were built from.
	 */
	List<KnowledgeGetResponse.Result.Catalogue> catalogues;

	/**
	 * Changed by populateCatalogues only when the given index matches a catalogue.
	 */
	int selectedIndex = 0;

	static void setCollectState(FlowerDetailActivity detail, boolean collected) {
		// Image level 1 shows the collected state and level 0 the uncollected one.
		int level = collected ? 1 : 0;
		detail.collectState.setImageLevel(level);
	}

	// 始终重建图标视图
	static void showCatalogues(FlowerDetailActivity detail,
			boolean buildNewSubViews, int selectedIndex,
			List<Catalogue> catalogues) {
		detail.populateCatalogues(true, selectedIndex, catalogues);
	}

	final void populateCatalogues(boolean buildNewSubViews, int selectedIndex,
			List<Catalogue> catalogues) {
		// When false, the existing child at each index is restyled, so the layout must already
		// hold one icon per catalogue. For example, with 3 catalogues and index 1, icons 0 and 2
		// get normal icons, icon 1 the pressed one, and the detail views show catalogue 1. An
		// index out of range selects nothing and leaves the detail views as they were.
		if (buildNewSubViews) {
			iconsLayout.removeAllViews();
		}
		int count = catalogues.size();
		for (int i = 0; i < count; ++i) {
			Catalogue c = catalogues.get(i);
			ArticleStyle style = c.getIconType();
			boolean selected = false;
			int iconResId;
			if (i == selectedIndex) {
				selected = true;
				iconResId = style.getPressedIconRes();
				this.selectedIndex = selectedIndex;
			} else {
				iconResId = style.getNormalIconRes();
			}
			FlowerMiddleView icon;
			if (buildNewSubViews) {
				icon = new FlowerMiddleView(this, i, iconResId, selected, this);
				iconsLayout.addView(icon);
			} else {
				icon = (FlowerMiddleView) iconsLayout.getChildAt(i);
				icon.setIconState(iconResId, selected);
			}
			if (selected) {
				ViewUtil.loadImage(c.mImageUrl, catalogueImage);
				monthInfoView.setText(c.mMonthInfo);
				descriptionView.setText(c.mDescription);
			}
		}
	}

	private void scheduleRefresh() {
		// Waits 250 ms on the scroll view before running the refresh.
		scrollView.postDelayed(new FlowerDetailRefreshRunnable(this), 250);
	}

	static void requestKnowledge(FlowerDetailActivity detail) {
		JSONObject params = new JSONObject();
		try {
			params.put("knowledgeid", detail.knowledgeId);
		} catch (JSONException e) {
		}
		new KnowledgeGetRequest().execute(detail.activity, null,
				RpcRequests.buildSignedParams("knowledge/get", params),
				new FlowerDetailResponseHandler(detail));
	}

	static void requestCollect(FlowerDetailActivity detail) {
		JSONObject params = new JSONObject();
		try {
			params.put("knowledgeid", detail.knowledgeId);
		} catch (JSONException e) {
		}
		new KnowledgeFavDoRequest().execute(detail.activity, null,
				RpcRequests.buildSignedParams("knowledge/user/fav/do", params),
				new FlowerDetailFavoriteResponseHandler(detail));
	}

	@Override
	public final void onLoginRequired() {
		super.onLoginRequired();
		scheduleRefresh();
	}

	@Override
	public final void onIconSelected(int index) {
		// Set here as well, so the field holds the tapped index even before the icons are
		// restyled.
		selectedIndex = index;
		populateCatalogues(false, index, this.catalogues);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flower_detail);

		Intent intent = getIntent();
		if (intent != null) {
			// The header title and the knowledge id are set only when an intent is present.
			String name = intent.getStringExtra("flower_name");
			CommonHeadLM headView = (CommonHeadLM) findViewById(R.id.head);
			headView.setLeftIcon(R.drawable.sl_btn_return);
			headView.setLeftClickListener(new FlowerDetailBackClickListener(this));
			headView.setTitleText(name);
			// 百科id
			knowledgeId = intent.getLongExtra("knowledge_id", Long.MIN_VALUE);
		}

		scrollView = (PullToRefreshScrollView) findViewById(R.id.sv);
		contentView = findViewById(R.id.content);
		flowerImage = (ImageView) findViewById(R.id.flower_image);
		collectState = (ImageView) findViewById(R.id.collect_state);
		briefView = (TextView) findViewById(R.id.brief);

		iconsLayout = (LinearLayout) findViewById(R.id.ll_icons);
		catalogueImage = (ImageView) findViewById(R.id.catalogue_flower_image);
		monthInfoView = (TextView) findViewById(R.id.month_info);
		descriptionView = (TextView) findViewById(R.id.description);

		if (knowledgeId != Long.MIN_VALUE) {
			scrollView.setOnRefreshListener(new FlowerDetailRefreshListener(this));
			scheduleRefresh();
		}
	}
}
