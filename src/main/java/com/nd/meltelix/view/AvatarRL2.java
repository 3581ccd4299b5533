package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.ViewUtil;

/**
 * 用户头像view2
 */
public class AvatarRL2 extends RelativeLayout {
	/** 头像image,资源id:avatar_riv */
	private ImageView avatarImage;
	/** 标志image,资源id:usermark */
	private ImageView badgeImage;

	/**
	 * 构造器
	 * @param context Context
	 */
	public AvatarRL2(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * 构造器
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public AvatarRL2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * 构造器
	 * @param context Context
	 * @param attrs AttributeSet
	 * @param defStyle int
	 */
	public AvatarRL2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * 初始化view
	 * @param context Context
	 */
	private void initViews(final Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_avatar_rl2, this, true);
		avatarImage = (ImageView) view.findViewById(R.id.avatar_riv);
		badgeImage = (ImageView) view.findViewById(R.id.usermark);
	}
	
	/**
	 * 设置用户信息
	 * @param userInfo UserInfo
	 */
	public final void setUserInfo(final UserInfo userInfo) {
		if (null != userInfo) {
			setAvatarAndBadge(userInfo.getAvatarUrl(), userInfo.getmGradeid(), userInfo.getmGradeicon());
		} else {
			// A null user clears the avatar and hides the badge, since badge type 0 means no
			// badge.
			setAvatarAndBadge("", 0, "");
		}
	}

	/**
	 * 进行头像和标识的设置
	 * @param avatarUrl 头像url
	 * @param badgeType 标识的类型 
	 * @param badgeUrl 标识的url
	 */
	public final void setAvatarAndBadge(final String avatarUrl, int badgeType, final String badgeUrl) {
		ViewUtil.showImage(avatarImage, avatarUrl);
		
		// Type 0 hides the badge without loading badgeUrl; any other value shows it.
		if (badgeType == 0) {
			badgeImage.setVisibility(View.GONE);
		} else {
			badgeImage.setVisibility(View.VISIBLE);
			ViewUtil.showImage(badgeImage, badgeUrl);
		}
	}
}
