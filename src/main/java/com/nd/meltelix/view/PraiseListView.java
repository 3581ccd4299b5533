/*
 * Shows a row of up to five liker avatars and a like-count label for a post. bind hides the whole
 * row when the user list is null or empty or the count is zero. Otherwise it collects at most five
 * non-null users, and fillAvatars reuses or inflates avatar items for them. It then sets the count
 * text and wires it to PraiseListClickListener. Subclasses can override updateDividers, which
 * initViews calls after inflation.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 赞列表控件
 *
 */
public class PraiseListView extends LinearLayout {
	protected View secondDivider;
	private LinearLayout avatarContainer;
	protected View firstDivider;
	protected TextView totalText;
	protected View rootView;

	public PraiseListView(final Context context) {
		super(context);
		initViews(context);
	}

	public PraiseListView(final Context context, final AttributeSet atrs) {
		super(context, atrs);
		initViews(context);
	}

	@SuppressLint("NewApi")
	public PraiseListView(final Context context, final AttributeSet atrs, final int defaultStyle) {
		super(context, atrs, defaultStyle);
		initViews(context);
	}

	/* 初始化控件 */
	private void initViews(final Context cxt) {
		// Inflating with this as root and attach true returns this view itself, so the lookups
		// below search the inflated children.
		View view_ = (View) LayoutInflater.from(cxt).inflate(R.layout.listitem_praise_list, this, true);
		rootView = view_.findViewById(R.id.root_rl);
		avatarContainer = (LinearLayout) view_.findViewById(R.id.contain);
		totalText = (TextView) view_.findViewById(R.id.total);
		firstDivider = view_.findViewById(R.id.line);
		secondDivider = view_.findViewById(R.id.line1);
		// This is called from the constructor, so a subclass override runs before the subclass's
		// own field initializers.
		updateDividers();
	}

	/**
	 * Controls the dividers' visibilities.
	 */
	protected void updateDividers() {
		this.firstDivider.setVisibility(View.VISIBLE);
		this.secondDivider.setVisibility(View.GONE);
	}

	/**
	 * 组装list
	 * 
	 * @param activity
	 * @param postId
	 * @param userPageInfo
	 * @param praiseCount
	 */
	public final void bind(final Activity activity, final long postId, final List<PaginationUserInfo> userPageInfo,
			int praiseCount) {
		if (userPageInfo == null || userPageInfo.isEmpty() || praiseCount == 0) {
			this.rootView.setVisibility(GONE);
			return;
		} else {

			this.rootView.setVisibility(VISIBLE);
			List<UserInfo> praiseList = new ArrayList<UserInfo>();
			for (PaginationUserInfo paginationUserInfo : userPageInfo) {
				if (paginationUserInfo != null && paginationUserInfo.mUserInfo != null) {
					// The size check sits inside the non-null branch, so null entries do not count
					// toward the five: [null, A, B, C, D, E, F] yields A to E.
					if (praiseList.size() >= 5) {
						break;
					}
					praiseList.add(paginationUserInfo.mUserInfo);
				}
			}

			fillAvatars(activity, praiseList);
			// Clearing only empties the temporary list; the UserInfo objects already handed to the
			// avatar views are unaffected.
			praiseList.clear();
			// Above five the count gets different wording, because only five avatars are shown: 8
			// gives 等8人觉得很赞, while 3 gives 有3人觉得很赞.
			if (praiseCount > 5) {
				this.totalText.setVisibility(VISIBLE);
				this.totalText.setText("等" + praiseCount + "人觉得很赞");
			} else if (praiseCount == 0) {
				this.totalText.setVisibility(INVISIBLE);
				this.totalText.setText("X");
			} else {
				this.totalText.setVisibility(VISIBLE);
				this.totalText.setText("有" + praiseCount + "人觉得很赞");
			}
			this.totalText.setOnClickListener(new PraiseListClickListener(PraiseListView.this, activity, postId));
		}
	}

	/* 设置赞人员数列表 */
	final protected void fillAvatars(final Activity activity, final List<UserInfo> avatarList) {
		// Every existing child is hidden first, so avatars left from an earlier bind disappear
		// when the new list is shorter.
		for (int i = 0; i < avatarContainer.getChildCount(); i++) {
			avatarContainer.getChildAt(i).setVisibility(GONE);
		}
		int i = 0;
		int j = 0;
		// i walks the list and j counts placed avatars. Null users advance only i, so j is always
		// the next container slot.
		while (i < avatarList.size()) {
			if (j >= 5)
				break;
			UserInfo userInfo = avatarList.get(i);
			if (userInfo == null) {
				i++;
				continue;
			}

			View avatarItem = null;
			try {
				// ViewGroup.getChildAt returns null past the last child, which leads to inflating
				// a new item below.
				avatarItem = avatarContainer.getChildAt(j);
			} catch (Exception e) {
			}

			if (avatarItem == null) {
				avatarItem = LayoutInflater.from(activity).inflate(R.layout.view_avatar_item, null);
				// New items are appended, so slot j always matches child index j on later binds.
				avatarContainer.addView(avatarItem);
			}
			avatarItem.setVisibility(View.VISIBLE);
			AvatarRL2 avatarRL2 = (AvatarRL2) avatarItem.findViewById(R.id.avatar);
			avatarRL2.setUserInfo(userInfo);
			avatarItem.setOnClickListener(new PraiseUserClickListener(PraiseListView.this, activity, userInfo));
			i++;
			j++;
		}
	}
}
