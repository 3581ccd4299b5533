/*
 * Header part of a post item: avatar, nickname, publish time, a follow or delete control,
 * description, labels, the first image and, for note shares, a plant share line. bind fills all of
 * it for one post and stores the post and the editable flag. updateFreeShare reads both later, so
 * it changes nothing until bind has run. The static helpers take the view as their first argument
 * and start the delete request, the share record screen or the photo slide screen for a post.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.GardenDailyShareRecordListActivity;
import com.nd.meltelix.activity.PhotoSlideActivity;
import com.nd.meltelix.callback.DurationListener;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.EnrollStatus;
import com.nd.meltelix.data.enums.GrowthStage;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.FreeShareData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.ShareDelRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.TimeFormatter;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PostItemTop extends LinearLayout {

	/**
	 * Reset to false in the constructor and whenever bind shows labels; markDismissed sets it to
	 * true.
	 */
	boolean dismissed = false;

	private AvatarRL2 avatar;
	private TextView nickname;
	private FollowTextView follow;
	View deleteButton;
	private ImageView postTypeTag;
	private TextView publishTime;

	private RelativeLayout plantLayout;
	private TextView plantText;
	private TextView countText;

	private View imageContainer;
	private WaterfallImageView postImage;
	private TextView imageCountText;
	private TextView descriptionText;

	private RelativeLayout labelLayout;
	WordWrapView labelTagView;
	TextView moreText;

	Post post;
	/**
	 * Visibility given to moreText on each bind. bind forces it to INVISIBLE only when the post
	 * has no labels; otherwise the value last stored here is applied.
	 */
	int moreVisibility = View.INVISIBLE;

	/**
	 * Editable flag from the last bind, which updateFreeShare reads when it decides the delete
	 * button.
	 */
	private boolean isEditable;

	/**
	 * 构造函数
	 * @param context
	 * @param attributeSet
	 */
	public PostItemTop(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);

		View rootView = LayoutInflater.from(context).inflate(R.layout.view_post_item_top, this, true);

		avatar = (AvatarRL2) rootView.findViewById(R.id.avatar);
		nickname = (TextView) rootView.findViewById(R.id.nickname);
		postTypeTag = (ImageView) rootView.findViewById(R.id.image_post_type_tag);
		publishTime = (TextView) rootView.findViewById(R.id.publish_time);
		follow = (FollowTextView) rootView.findViewById(R.id.follow);
		deleteButton = rootView.findViewById(R.id.delete);

		plantLayout = (RelativeLayout) rootView.findViewById(R.id.rl_plant);
		plantText = (TextView) rootView.findViewById(R.id.tv_plant);
		countText = (TextView) rootView.findViewById(R.id.tv_count);

		imageContainer = rootView.findViewById(R.id.image_container);
		postImage = (WaterfallImageView) rootView.findViewById(R.id.post_image);
		imageCountText = (TextView) rootView.findViewById(R.id.image_count);

		descriptionText = (TextView) rootView.findViewById(R.id.description);

		labelLayout = (RelativeLayout) rootView.findViewById(R.id.label_rl);
		labelTagView = (WordWrapView) rootView.findViewById(R.id.label_tag_view);
		// The label and more listeners are installed once here, not in bind, so they stay in place
		// for every post bound later.
		labelTagView.setTagListener(new LabelSelectListener(this, context));
		dismissed = false;
		labelTagView.setWrapListener(new ToolbarVisibilityCallback(this));
		moreText = (TextView) rootView.findViewById(R.id.tv_more);
		moreText.setOnClickListener(new LabelFilterClickListener(this, context));
	}

	/**
	 * Sends a share/del request with the post id, and DeletePostCallback handles the
	 * reply. A failure to add the id is ignored and the request is still sent.
	 */
	static void requestShareDelete(PostItemTop top, Activity activity, Post post) {
		long postId = post.getPostId();
		DeletePostCallback responseListener = new DeletePostCallback(top, post, activity);
		JSONObject params = new JSONObject();
		try {
			params.put("postid", postId);
		} catch (Exception e) {
			// ignore
		}
		// The reply goes to DeletePostCallback through JsonResponseHandler; that callback holds
		// this view, the post and the activity.
		new ShareDelRequest().execute(activity, null, RpcRequests.buildSignedParams("share/del", params), new JsonResponseHandler(responseListener));
	}

	/**
	 * Opens the share record list in read-only mode with the post and plant data. The share id
	 * extra is added only when the post has note share data, so it can be missing from the intent.
	 */
	static void openShareRecords(PostItemTop top, Activity activity, Post post, GardenPlantData gardenPlantData) {
		Intent intent = new Intent(activity, GardenDailyShareRecordListActivity.class);
		intent.putExtra("key_editable", false);
		intent.putExtra("key_post", post);
		if (post.getNoteShareData() != null) {
			intent.putExtra("key_shareid", post.getNoteShareData().collectionid);
		}
		intent.putExtra("key_plant_data", gardenPlantData);
		activity.startActivity(intent);
	}

	// the argument is ignored; the flag is always set
	static void markDismissed(PostItemTop top, boolean flag) {
		top.dismissed = true;
	}

	/**
	 * Sends every image URL to the slide screen in list order; a null image list still sends an
	 * empty list rather than leaving the extra out.
	 */
	static void openPhotoSlide(PostItemTop top, Activity activity, Post post) {
		Intent intent = new Intent(activity, PhotoSlideActivity.class);
		ArrayList<String> imageUrls = new ArrayList<>();
		List<ImageInfo> imageList = post.getImageList();
		if (imageList != null) {
			for (ImageInfo imageInfo : imageList) {
				imageUrls.add(imageInfo.mImageUrl);
			}
		}
		intent.putStringArrayListExtra("image_urls", imageUrls);
		activity.startActivity(intent);
	}

	/**
	 * clickable turns on links, text selection and the long-click listener for the description.
	 * eidtable is kept for updateFreeShare and also decides whether the user's own free share post
	 * keeps its delete button.
	 */
	@SuppressLint("NewApi")
	public final void bind(Activity activity, Post post, DurationListener listener, TimeFormatter formatter, boolean clickable,
			boolean eidtable) {
		isEditable = eidtable;
		this.post = post;

		// Any Throwable from these setters is swallowed, so a failure leaves the description
		// without links or selection while bind carries on.
		try {
			descriptionText.setLinksClickable(clickable);
			descriptionText.setAutoLinkMask(clickable ? (Linkify.PHONE_NUMBERS | Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES) : 0);
			descriptionText.setTextIsSelectable(clickable);
		} catch (Throwable e) {
			// ignore
		}
		if (clickable) {
			descriptionText.setOnLongClickListener(new LongClickFlagListener(this));
		} else {
			descriptionText.setOnLongClickListener(null);
		}

		avatar.setUserInfo(post.mUserInfo);
		final long uid = post.getPosterUid();
		avatar.setOnClickListener(new OpenHomepageClickListener2(this, activity, uid));

		AppUtils.setTextIfNotEmpty(nickname, post.getNickname());

		final String timeText = formatter.format(post.getPostTime());
		AppUtils.setTextIfNotEmpty(publishTime, timeText);

		ViewUtil.setPostTypeIcon(post, postTypeTag);

		int followVisibility;
		int deleteVisibility;
		// Own posts show the delete button and hide follow. For anyone else's post, follow is
		// bound to the poster and hidden once the follow flag counts as followed, and delete is
		// INVISIBLE.
		if (uid == UserSessionManager.INSTANCE.getUserId()) {
			followVisibility = View.INVISIBLE;
			deleteVisibility = View.VISIBLE;

			deleteButton.setOnClickListener(new DeletePostClickListener(this, activity, post));
		} else {
			follow.bindIdol(uid, listener);
			followVisibility = AppUtils.isFollowed(post.getFollowFlag()) ? View.INVISIBLE : View.VISIBLE;
			deleteVisibility = View.INVISIBLE;
		}
		follow.setVisibility(followVisibility);
		deleteButton.setVisibility(deleteVisibility);
		// An own FREE_SHARE post starts with delete VISIBLE and drops to GONE when eidtable is
		// false; updateFreeShare may change this again.
		if (this.post != null && this.post.getPostType() == PostType.FREE_SHARE && this.deleteButton.getVisibility() == View.VISIBLE) {
			if (!eidtable) {
				this.deleteButton.setVisibility(View.GONE);
			}
		}

		// Undoes the bold text and right drawable that updateFreeShare may have set for an earlier
		// post.
		descriptionText.getPaint().setFakeBoldText(false);
		descriptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		// Description visibility follows what setClickableText returns: VISIBLE when it returns
		// true, GONE otherwise.
		boolean showDescription = AppUtils.setClickableText(descriptionText, post.getDescription(), new OpenUserHomepageCallback(this, activity));
		final int descriptionVisibility = showDescription ? View.VISIBLE : View.GONE;
		descriptionText.setVisibility(descriptionVisibility);

		List<LabelInfo> labelEntityList = post.getLabelList();
		int labelVisibility = View.GONE;
		// With labels, dismissed is cleared, the labels are drawn and moreText keeps the stored
		// moreVisibility. With a null or empty list, moreText becomes INVISIBLE.
		if (labelEntityList != null && !labelEntityList.isEmpty()) {
			dismissed = false;
			labelTagView.setLabels(activity, labelEntityList, null, false, true);
			labelVisibility = View.VISIBLE;
		} else {
			moreVisibility = View.INVISIBLE;
		}
		labelLayout.setVisibility(labelVisibility);
		moreText.setVisibility(moreVisibility);

		final int imageCount = post.getPostImageCount();
		// The count badge appears only for two or more images. For example, 3 images show the
		// badge "3", 1 image shows the picture with no badge, and 0 images hide both.
		if (imageCount > 1) {
			imageCountText.setVisibility(View.VISIBLE);
			imageCountText.setText(String.valueOf(imageCount));
		} else {
			imageCountText.setVisibility(View.GONE);
		}

		if (imageCount > 0) {
			imageContainer.setVisibility(View.VISIBLE);
			// Relies on getImageList holding at least one entry whenever getPostImageCount is
			// positive; the first image sets the aspect ratio before it loads.
			ImageInfo imageInfo = post.getImageList().get(0);
			postImage.setRatio(imageInfo.mWidth, imageInfo.mHeight);
			ViewUtil.loadImage(imageInfo.mImageUrl, postImage);

		} else {
			imageContainer.setVisibility(View.GONE);
		}

		GardenPlantData gardenPlantData = null;
		PostType postType = post.getPostType();
		// 类型是分享，才显示有关分享的逻辑
		if (PostType.NOTE_SHARE.equals(postType)) {
			// Exceptions, such as one from missing note share data, are swallowed and leave
			// gardenPlantData null, which skips the share line below.
			try {
				gardenPlantData = post.getNoteShareData().gardenPlant;
			} catch (Exception e) {
			}

		}

		// 显示obj分享信息
		if (PostType.NOTE_SHARE.equals(postType) && (gardenPlantData != null) && (imageContainer.getVisibility() == View.VISIBLE)) {
			// 显示有关分享的信息
			plantLayout.setVisibility(View.VISIBLE);
			// This branch needs a NOTE_SHARE post, plant data and a visible image container, so at
			// least one image. The stage found from the period code supplies the label that is
			// joined with the plant name in the share text.
			GrowthStage stage = GrowthStage.fromCode(gardenPlantData.period);
			String shareTxt = String.format("分享  %s_%s", gardenPlantData.name, stage.label);
			plantText.setText(shareTxt);
			String count = String.valueOf(post.getNoteShareData().count);
			countText.setText(activity.getString(R.string.share_post_count, count));
			// For shares the image opens the share records through ShareRecordClickListener2;
			// every other post gets PostDetailClickListener in the else branch.
			imageContainer.setOnClickListener(new ShareRecordClickListener2(this, activity, post, gardenPlantData));

		} else {
			plantLayout.setVisibility(View.GONE);
			imageContainer.setOnClickListener(new PostDetailClickListener(this, activity, post));
		}

	}

	/**
	 * 现在只更新免费分享的按钮logo
	 * @param freeShareData
	 */
	public final void updateFreeShare(FreeShareData freeShareData) {
		// Does nothing unless bind has stored a FREE_SHARE post and freeShareData is non-null.
		if (post != null && post.getPostType() == PostType.FREE_SHARE && freeShareData != null) {
			descriptionText.getPaint().setFakeBoldText(true);
			descriptionText.setText(freeShareData.title + " ");
			// Icon order: an enrolled or finished status wins, then a full quota where count
			// equals orderCount, else no icon. For example, another status with count 20 and
			// orderCount 20 gives icon_baomingman.
			if (freeShareData.status == EnrollStatus.ENROLLED.code || freeShareData.status == EnrollStatus.FINISHED.code) {
				descriptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_yibaoming, 0);
			} else if (freeShareData.count == freeShareData.orderCount) {
				// 未报名且名额已满
				descriptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_baomingman, 0);
			} else {
				descriptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			// The delete button shows only when the view is editable, the post is the current
			// user's and orderCount is 0. An own post with orderCount 2 gets GONE.
			if (isEditable) {
				long uid = UserSessionManager.INSTANCE.getUserId();
				if (post.getPosterUid() != uid || freeShareData.orderCount > 0) {
					deleteButton.setVisibility(View.GONE);
				} else {
					deleteButton.setVisibility(View.VISIBLE);
				}
			} else {
				deleteButton.setVisibility(View.GONE);
			}
		}
	}
}
