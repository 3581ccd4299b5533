/*
 * Shows one garden note passed in the launch Intent under "data": its date, text, first photo with
 * a count badge, care-action icons and growth-stage icon. onCreate reads the note once into
 * noteData and fills each view from it. Taps on the photo area go to ShareDetailClickListener. The
 * static openPhotoSlide helper turns the note's pictures into a list of original-image URLs and
 * opens PhotoSlideActivity with them under "image_urls".
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.CareAction;
import com.nd.meltelix.data.enums.GrowthStage;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.BehaviorItemView;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.ArrayList;
import java.util.List;

public class GardenShareDetailActivity extends BaseMobclickActivity {
	/**
	 * The caller must pass a note under "data" with a non-null pictures list, because onCreate
	 * reads both without checks.
	 */
	GardenNoteData noteData;

	// 打开图片浏览页，展示记录的全部原图
	static void openPhotoSlide(GardenShareDetailActivity activity, Activity context, GardenNoteData data) {
		// Nothing is started when the note has no pictures or the list is null.
		if (data.pictures != null && !data.pictures.isEmpty()) {
			ArrayList<String> urls = new ArrayList<String>();
			for (ImageInfo info : data.pictures) {
				// Null entries are skipped, so the URL list can be shorter than pictures: for
				// example, 3 pictures with one null entry give 2 URLs.
				if (info != null) {
					urls.add(info.mOriginalUrl);
				}
			}
			Intent intent = new Intent(context, PhotoSlideActivity.class);
			intent.putStringArrayListExtra("image_urls", urls);
			context.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_garden_share_detail);

		noteData = getIntent().getParcelableExtra("data");

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new ShareDetailBackListener(this));
		head.setTitleText(getString(R.string.plant_record_detail));
		head.setRightArea1Visibility(View.INVISIBLE);

		TextView tvDailyTime = (TextView) findViewById(R.id.tv_daily_time);
		TextView tvContent = (TextView) findViewById(R.id.tv_content);
		RelativeLayout rlDailyPhoto = (RelativeLayout) findViewById(R.id.rl_daily_photo);
		ImageView ivDailyPhoto = (ImageView) findViewById(R.id.iv_daily_photo);
		TextView tvImageCount = (TextView) findViewById(R.id.tv_image_count);
		LinearLayout llBehaviorContainer = (LinearLayout) findViewById(R.id.ll_behavior_container);
		ImageView ivPlantStatus = (ImageView) findViewById(R.id.iv_plant_status);

		tvDailyTime.setText(noteData.notedate);
		tvContent.setText(noteData.content);
		// With 0 pictures the photo area is hidden. With 1 it is shown without a count. With 3 it
		// is shown and the badge reads "3".
		if (noteData.pictures.size() > 0) {
			rlDailyPhoto.setVisibility(View.VISIBLE);
			if (noteData.pictures.size() > 1) {
				tvImageCount.setVisibility(View.VISIBLE);
				tvImageCount.setText(String.valueOf(noteData.pictures.size()));
			} else {
				tvImageCount.setVisibility(View.GONE);
			}
			// Only the first picture is previewed, using its original URL. If that entry is null,
			// no image is loaded.
			ImageInfo pic0 = noteData.pictures.get(0);
			if (pic0 != null) {
				ViewUtil.loadImage(pic0.mOriginalUrl, ivDailyPhoto);
			}
			rlDailyPhoto.setOnClickListener(new ShareDetailClickListener(this));
		} else {
			rlDailyPhoto.setVisibility(View.GONE);
		}

		// Existing child views are reused. All of them are hidden first, then one is shown per
		// non-null flag, in order. A new BehaviorItemView is appended only when there are more
		// flags than children, so 2 children and 3 flags leave 3 visible icons.
		List<Integer> handleList = CareAction.splitFlags(noteData.handlemap);
		if (!handleList.isEmpty()) {
			llBehaviorContainer.setVisibility(View.VISIBLE);
			for (int i = 0, iEnd = llBehaviorContainer.getChildCount(); i < iEnd; i++) {
				llBehaviorContainer.getChildAt(i).setVisibility(View.GONE);
			}
			int index = 0;
			for (int i = 0, iEnd = handleList.size(); i < iEnd; i++) {
				Integer flag = handleList.get(i);
				// A null flag does not use up a child slot, because index only advances after a
				// view has been placed.
				if (flag == null) {
					continue;
				}
				View view = llBehaviorContainer.getChildAt(index);
				if (view == null) {
					view = new BehaviorItemView(activity);
					llBehaviorContainer.addView(view);
				}
				++index;
				view.setVisibility(View.VISIBLE);
				((BehaviorItemView) view).setBehavior(flag, true);
			}
		} else {
			llBehaviorContainer.setVisibility(View.GONE);
		}

		// The status icon is the iconRes of the stage that the note's period code maps to in
		// GrowthStage.
		ivPlantStatus.setImageResource(GrowthStage.fromCode(noteData.period).iconRes);
	}

}
