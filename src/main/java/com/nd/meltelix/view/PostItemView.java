/*
 * A list row for a post, split into a top part and a bottom part inflated from listitem_post. bind
 * passes the post to both parts and makes a tap anywhere on the row open the post detail through
 * PostItemClickListener. A global layout listener keeps the width field at the root's latest
 * width.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.DurationListener;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.ViewUtil;

@SuppressLint("NewApi")
public final class PostItemView extends LinearLayout {
	
	private PostItemTop topView;
	private PostItemBottom bottomView;
	private LinearLayout rootLayout;
	/**
	 * Zero until the first layout pass; written by PostItemLayoutListener.
	 */
	int width = 0;
	
	/**
	 * 构造函数
	 */
	public PostItemView(Context context) {
		super(context);
		
		final LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.listitem_post, this, true);
		// The listener stays registered, so width is refreshed on every layout pass.
		root.getViewTreeObserver().addOnGlobalLayoutListener(new PostItemLayoutListener(this, root));
		this.topView = (PostItemTop) root.findViewById(R.id.top);
		this.bottomView = (PostItemBottom) root.findViewById(R.id.bottom);
		this.rootLayout = (LinearLayout) root.findViewById(R.id.view_root);
	}
	
	/**
	 * 填充界面数据并绑定控件事件
	 */
	public final void bind(Activity activity, Fragment fragment, Post post, DurationListener durationListener) {
		this.topView.bind(activity, post, durationListener, ViewUtil.createElapsedTimeFormatter(), false, false);
		this.bottomView.bind(activity, fragment, post);
		// A new click listener on each bind keeps a reused row pointing at the post it now shows.
		this.rootLayout.setOnClickListener(new PostItemClickListener(this, activity, post));
	}
	
}
