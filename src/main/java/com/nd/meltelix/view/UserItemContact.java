/*
 * List row for a user, showing an avatar, a nickname, a hidden tip line and a follow button whose
 * icon and click action follow the user's follow flags. bind fills the row and calls
 * updateFollowButton. That method hides the button for the signed-in user or when follow is
 * disabled; otherwise it attaches a ContactFollowClickListener or a ContactUnfollowClickListener.
 * requestFollow and requestUnfollow send the API call with a response handler. onFollowResult
 * applies a response: on code 200 it updates the session, posts a FollowEvent, writes the new
 * flags into the UserInfo and redraws the button.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.api.request.DeleteIdolApi;
import com.nd.meltelix.api.request.PostIdolApi;
import com.nd.meltelix.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class UserItemContact extends RelativeLayout {
	private AvatarRL2 avatarView;
	private TextView nicknameView;
	private TextView tipView;
	private ImageView followButton;
	
	/**
	 * Starts true; once it is cleared, updateFollowButton keeps the button invisible for every
	 * user other than oneself.
	 */
	private boolean followEnabled = true;

	public UserItemContact(Context context) {
		super(context);
		initViews(context);
	}
	
	public UserItemContact(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public UserItemContact(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.listitem_user, this, true);
		avatarView = (AvatarRL2) contentView.findViewById(R.id.avatar);
		nicknameView = (TextView) contentView.findViewById(R.id.nickname);
		tipView = (TextView) contentView.findViewById(R.id.tv);
		followButton = (ImageView) contentView.findViewById(R.id.iv);
	}
	
	final void updateFollowButton(Context context, final UserInfo userInfo) {
		UserInfo me = UserSessionManager.INSTANCE.getUserInfo();
		// Comparing ids needs both users; if either one is null, the row is treated as another
		// user.
		boolean followMySelf = me != null && userInfo != null && me.getUserId() == userInfo.getUserId();
		if (followMySelf) {
			followButton.setVisibility(INVISIBLE);
			followButton.setOnClickListener(null);
		} else {
			followButton.setVisibility(VISIBLE);
			// Built before the branch because both followed states reuse it.
			OnClickListener cancelListener = new ContactUnfollowClickListener(this, context, userInfo);
			if (followEnabled) {
				followButton.setVisibility(VISIBLE);
				boolean isFollowed = AppUtils.isFollowed(userInfo.getFollowFlag());
				boolean isFollower = AppUtils.isThirdState(userInfo.getFollowerFlag());
				// Example: when the user is followed and the follower flag is in its third state,
				// the mutual icon is shown; followed alone shows the has-followed icon. Both of
				// these use the cancel listener, while the not-followed case gets the follow
				// listener.
				if (isFollowed && isFollower) {
					followButton.setImageResource(R.drawable.icon_mutual_concern);
					followButton.setOnClickListener(cancelListener);
				} else if (isFollowed) {
					followButton.setImageResource(R.drawable.icon_has_concern);
					followButton.setOnClickListener(cancelListener);
				} else {
					followButton.setImageResource(R.drawable.icon_add_concern);
					followButton.setOnClickListener(new ContactFollowClickListener(this, context, userInfo));
				}
			} else {
				followButton.setVisibility(INVISIBLE);
			}
		}
	}

	// 关注/取消关注请求返回后更新状态，200 表示成功
	static void onFollowResult(UserItemContact contact, Context context, int code, UserInfo userInfo,
			int followFlag, int followerFlag) {
		// Any code other than 200 leaves the session, the event bus and the row unchanged.
		if (code == 200) {
			long userId = userInfo.getUserId();
			// The session is updated before the event is posted, so it already holds the new flag
			// when the event goes out.
			UserSessionManager.INSTANCE.updateFollowFlag(userId, followFlag);
			EventBus.getDefault().post(new FollowEvent(userId));
			userInfo.setFollowFlag(followFlag);
			userInfo.setFollowerFlag(followerFlag);
			// The flags are written into userInfo first because updateFollowButton reads them to
			// choose the icon and the listener.
			contact.updateFollowButton(context, userInfo);
		}
	}

	static void requestUnfollow(UserItemContact contact, Context context, UserInfo userInfo) {
		Map<String, String> params = new HashMap<>();
		// The target user id is sent as the idol_uid string parameter; requestFollow builds the
		// same map.
		params.put("idol_uid", String.valueOf(userInfo.getUserId()));
		AppUtils.reportClickEvent("Myhome", "\u53d6\u6d88\u5173\u6ce81");
		new DeleteIdolApi().execute(context, params, null, new ContactUnfollowResponseHandler(contact, context, userInfo));
	}

	static void requestFollow(UserItemContact contact, Context context, UserInfo userInfo) {
		Map<String, String> params = new HashMap<>();
		params.put("idol_uid", String.valueOf(userInfo.getUserId()));
		AppUtils.reportClickEvent("Myhome", "\u5173\u6ce81");
		new PostIdolApi().execute(context, params, null, new ContactFollowResponseHandler(contact, context, userInfo));
	}

	public final void bind(Activity act, PaginationUserInfo info, OnClickListener listener) {
		UserInfo userInfo = info.mUserInfo;
		setOnClickListener(listener);
		avatarView.setUserInfo(userInfo);
		AppUtils.setTextIfNotEmpty(nicknameView, userInfo.getNickname());
		tipView.setVisibility(View.GONE);
		updateFollowButton(act, userInfo);
	}
	
	public final void disableFollow(boolean disabled) {
		this.followEnabled = false;
	}

}
