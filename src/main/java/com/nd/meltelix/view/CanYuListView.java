/*
 * Shows a row of up to five avatars of users who took part in a post, plus a "参与过的人 > " link. It
 * builds on PraiseListView, using the inherited root view, divider views, total text and
 * fillAvatars, and overrides the divider arrangement.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nd.meltelix.data.structure.CanYuUserInfo;
import com.nd.meltelix.data.structure.CanYuUserInfoTotal;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.fragment.MarkType;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与列表View
 */
public class CanYuListView extends PraiseListView {
	/**
	 * 构造器
	 * @param context Context
	 */
	public CanYuListView(Context context) {
		super(context);
	}

	/**
	 * 构造器
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public CanYuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 构造器
	 * @param context Context
	 * @param attrs AttributeSet
	 * @param defStyleAttr int
	 */
	public CanYuListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 更新divider
	 */
	@Override
	protected final void updateDividers() {
		firstDivider.setVisibility(View.GONE);
		secondDivider.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示参与过的用户
	 * @param activity activity
	 * @param userInfoTotal model
	 * @param postId postId
	 * @param markType markType
	 */
	public final void loadParticipants(Activity activity,
			CanYuUserInfoTotal userInfoTotal, long postId, MarkType markType) {
		// Missing or empty data, or a total of 0, hides the whole section.
		if (userInfoTotal == null
				|| userInfoTotal.getCanYuUserInfos() == null
				|| userInfoTotal.getCanYuUserInfos().isEmpty()
				|| userInfoTotal.getTotal() == 0) {
			rootView.setVisibility(View.GONE);
			return;
		}
		
		rootView.setVisibility(View.VISIBLE);
		List<UserInfo> userInfoList = new ArrayList<UserInfo>();
		
		// Null entries and entries without a user are skipped before the cap is checked, so they
		// take none of the five places.
		for (CanYuUserInfo canYuUserInfo : userInfoTotal.getCanYuUserInfos()) {
			if (canYuUserInfo == null) {
				continue;
			}

			UserInfo userInfo = canYuUserInfo.getUser();

			if (userInfo == null) { 
				continue;
			}
			
			if (userInfoList.size() >= 5) {
				break;
			}
			
			userInfoList.add(userInfo);
		}
		
		fillAvatars(activity, userInfoList);
		// The list is emptied as soon as fillAvatars returns, so anything that keeps a reference
		// to it will see it empty.
		userInfoList.clear();

		totalText.setVisibility(View.VISIBLE);
		totalText.setText("参与过的人 > ");
		totalText.setOnClickListener(new CanYuClickListener(this, activity, postId, markType));
	}
}
