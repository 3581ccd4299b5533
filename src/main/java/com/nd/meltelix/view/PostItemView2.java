/*
 * Renders one post card in a waterfall list and runs its like toggle. bind fills the card from a
 * post and installs listeners for the detail screen, the author homepage and praise; a praise tap
 * passes network and login checks before togglePraise runs. togglePraise updates the icon and
 * count at once and then sends the request: right away for an unlike, after the +1 animation for a
 * like. canPraise blocks further toggles until the request callback resets it. While attached to a
 * window, the card also takes praise results from EventBus and applies those that match its post.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.nd.meltelix.R;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.api.request.DeletePraiseApi;
import com.nd.meltelix.api.request.PraisePostRequest;
import com.nd.meltelix.data.enums.ContentType;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.UserOperateResponse;
import com.nd.meltelix.data.structure.UserOperateResponse$FlagType;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PostItemView2 extends RelativeLayout {

	/**
	 * The post last bound. Event handling matches incoming responses against its id and does
	 * nothing until bind has run.
	 */
	private Post post;
	private View itemView;
	private WaterfallImageView postImage;
	private TextView description;

	private ImageView multiImageTag;

	private ImageView praiseIcon;
	/**
	 * Package-visible so the animation listener can set the count and hide the +1 view.
	 */
	TextView praiseCountView;
	TextView plusOneView;

	private AvatarRL2 avatar;
	private TextView nickname;

	private ImageView postTypeTag;

	private View praiseContainer;
	private View container;

	public PostItemView2(Context context) {
		super(context);
		setBackgroundResource(R.drawable.rounded_corner);
		itemView = LayoutInflater.from(context).inflate(R.layout.listitem_waterfall_post_with_image, this, true);
		postImage = (WaterfallImageView) itemView.findViewById(R.id.post_image);
		multiImageTag = (ImageView) itemView.findViewById(R.id.image_multi_tag);
		postTypeTag = (ImageView) itemView.findViewById(R.id.image_post_type_tag);

		container = itemView.findViewById(R.id.container);
		avatar = (AvatarRL2) container.findViewById(R.id.avatar);

		description = (TextView) container.findViewById(R.id.description);

		nickname = (TextView) container.findViewById(R.id.nickname);

		praiseContainer = container.findViewById(R.id.praise_container);
		praiseCountView = (TextView) container.findViewById(R.id.praise);
		praiseIcon = (ImageView) container.findViewById(R.id.iv_icon_praise);
		plusOneView = (TextView) container.findViewById(R.id.plus_one);
	}

	/**
	 * Picks the API from the post's like flag, which is still the old state here because the eager
	 * update in togglePraise only touches views. The old state also goes to PraiseRequestCallback,
	 * which settles the result.
	 */
	void sendPraiseRequest(Activity activity, Post post) {
		long postId = post.getPostId();
		Map<String, String> data = new HashMap<String, String>();
		// The post id is sent under the key "tid" as a decimal string.
		data.put("tid", String.valueOf(postId));

		final boolean wasLiked = AppUtils.isLiked(post.getIsLike());

		// a liked post gets its praise removed, otherwise it gets praised
		(wasLiked ? new DeletePraiseApi() : new PraisePostRequest()).execute(activity,
				data, null, new JsonResponseHandler(
						new PraiseRequestCallback(this,	postId, wasLiked, post)));
	}

	/**
	 * Redraws the icon and count from the post's stored state. After a failed request this undoes
	 * the eager change shown earlier.
	 */
	void refreshPraise(Post post) {
		boolean isLiked = AppUtils.isLiked(post.getIsLike());
		int praiseCount = post.getPraiseCount();
		// 设置赞得图片
		setPraiseIcon(isLiked);
		praiseCountView.setText(String.valueOf(praiseCount));
	}

	// mirror change of server-side
	protected static void applyPraiseResponse(Post post, UserOperateResponse response) {
		post.setIsLike(response.mFlag);
		// Each call moves the count by exactly one, for example from 5 to 6 when the flag counts
		// as liked, or from 5 to 4 otherwise.
		if (AppUtils.isLiked(response.mFlag)) {
			post.increasePraiseCount();
		} else {
			post.decreasePraiseCount();
		}
	}

	void setPraiseIcon(boolean isLike) {
		int imageId = R.drawable.icon_un_praise_mini;
		if (isLike) {
			imageId = R.drawable.icon_praise_mini;
		}
		praiseIcon.setImageResource(imageId);
	}

	/**
	 * True while no praise request is pending. togglePraise clears it, and only
	 * PraiseRequestCallback.hideLoading sets it back.
	 */
	final AtomicBoolean canPraise = new AtomicBoolean(true);

	// synchronized to ensure synchrony of variables
	final synchronized void togglePraise(Activity activity, Post post) {
		// getAndSet claims the slot atomically, so a second tap before the reply arrives returns
		// here.
		if (!canPraise.getAndSet(false)) {
			// 正在请求中
			return;
		}
		boolean wasLiked = AppUtils.isLiked(post.getIsLike());
		int praiseCount = post.getPraiseCount();

		// eager changes
		boolean newLikeStatus = !wasLiked;
		// Example: a liked post with 10 praises shows 9 at once, while an unliked post with 10
		// shows 11 once the animation ends.
		int newPraiseCount = wasLiked ? (praiseCount - 1) : (praiseCount + 1);

		if (wasLiked) {
			// un-like,处于取消赞的过程中时，不显示动画
			setPraiseIcon(newLikeStatus);
			praiseCountView.setText(String.valueOf(newPraiseCount));
			sendPraiseRequest(activity, post);
		} else if (plusOneView.getVisibility() != View.VISIBLE) {
			plusOneView.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(activity, R.anim.praise_anim);
			// The listener receives the new like status, not the old one, and shows it when the
			// animation ends.
			anim.setAnimationListener(new PraiseAnimationListener2(this, newLikeStatus, newPraiseCount, activity, post));
			plusOneView.startAnimation(anim);
		}
	}

	/**
	 * Must run before the card is shown or tapped. Each call replaces every listener so they
	 * capture the new post; postTypeTagSource is only checked for the marker.
	 */
	public final void bind(final Activity activity, Fragment postTypeTagSource, final Post post) {

		this.post = post;

		itemView.setOnClickListener(new OpenPostDetailClickListener(this, activity, post));

		int postImageCount = post.getPostImageCount();

		// The multi-image tag shows only for two or more images.
		if (postImageCount > 1) {
			multiImageTag.setVisibility(VISIBLE);
		} else {
			multiImageTag.setVisibility(GONE);
		}

		// Top margin of the text block in dp. It is 6 with no image, and -11 with an image, which
		// pulls the block 11dp up over the picture.
		int bottomMarginDp = 6;
		if (postImageCount > 0) {
			ImageInfo firstImageInfo = post.getImageList().get(0);

			postImage.setRatio(firstImageInfo.mWidth, firstImageInfo.mHeight);
			ViewUtil.loadImage(firstImageInfo.mMiddleUrl, postImage);

			bottomMarginDp = -11;
		} else {
			// A zero ratio and a transparent image clear any picture left by an earlier bind.
			postImage.setRatio(0, 0);
			postImage.setImageResource(android.R.color.transparent);
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
		params.topMargin = (int) ViewUtil.dpToPx(getResources(), bottomMarginDp);
		container.setLayoutParams(params);

		// The type tag is hidden when either the activity or the fragment is marked with
		// BaikeItemMarker.
		boolean isBaikeItem = (activity instanceof BaikeItemMarker) ||
				(postTypeTagSource instanceof BaikeItemMarker);
		if (isBaikeItem) {
			postTypeTag.setVisibility(GONE);
		} else {
			ViewUtil.setPostTypeIcon(post, postTypeTag);
		}

		nickname.setText(post.getNickname());

		setPraiseIcon(AppUtils.isLiked(post.getIsLike()));
		praiseCountView.setText(String.valueOf(post.getPraiseCount()));

		praiseContainer.setOnClickListener(new PraiseClickListener2(this, activity, post));

		AppUtils.setHtmlText(description, post.getDescription());

		avatar.setUserInfo(post.mUserInfo);
		avatar.setOnClickListener(new OpenPosterHomeClickListener(this, activity, post));
	}

	@Override
	protected final void onAttachedToWindow() {
		// Registered only while attached, so detached cards get no events. Register and unregister
		// must stay paired.
		EventBus.getDefault().register(this, UserOperateResponse.class, new Class[0]);
		super.onAttachedToWindow();
	}

	@Override
	protected final void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this, new Class[]{UserOperateResponse.class});
		super.onDetachedFromWindow();
	}

	/**
	 * Runs on the main thread, so it can update views. It ignores responses for other content
	 * types, other operation types or other post ids.
	 */
	public final void onEventMainThread(UserOperateResponse response) {
		if (response != null
				&& response.mInteractiveType == ContentType.POST
				&& response.mType == UserOperateResponse$FlagType.PRAISE
				&& post != null
				&& response.mId == post.getPostId()) {
			applyPraiseResponse(post, response);
			refreshPraise(post);
		}
	}

}
