/*
 * Renders one reply: author avatar, nickname, formatted time, HTML content and an optional quoted
 * parent. The constructor inflates the layout and caches its children. bind fills them from a
 * MyPostReply and sends taps on the item to ReplyClickHandler and taps on the avatar to
 * OpenAuthorListener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.MyPostReply;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.TimeFormatter;

/**
 * 回复列表项
 */
public final class ReplyItemView extends LinearLayout {
	/** 头像 */
	private AvatarRL2 avatar;
	/** 昵称 */
	private TextView nicknameView;
	/** 发布时间 */
	private TextView timeView;
	/** 回复内容 */
	private TextView contentView;
	/** 引用回复的容器 */
	private LinearLayout quoteContainer;

	/**
	 * 构造器
	 * @param context Context
	 */
	public ReplyItemView(final Context context) {
		super(context);
		
		// 顶部
		View view = LayoutInflater.from(context).inflate(R.layout.listitem_comment2, this, true);
		view.findViewById(R.id.top_container);
		avatar = (AvatarRL2) view.findViewById(R.id.avatar);
		nicknameView = (TextView) view.findViewById(R.id.nickname);
		timeView = (TextView) view.findViewById(R.id.publish_time);
		contentView = (TextView) view.findViewById(R.id.comment);
		quoteContainer = (LinearLayout) view.findViewById(R.id.quote_container);
	}

	/**
	 * 创建LayoutParams
	 * @return 创建出来的LayoutParams
	 */
	private static LayoutParams createListParams() {
		// Full width, with height wrapped to the quote's content.
		return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * 进行绑定
	 * @param context Context
	 * @param reply MyPostReply
	 * @param listener ReplyClickListener
	 * @param timeFormatter TimeFormatter
	 */
	public final void bind(Context context, MyPostReply reply, final ReplyClickListener listener, final TimeFormatter timeFormatter) {
		if (reply == null) {
			// INVISIBLE hides the item but keeps its space in the list, unlike GONE.
			setVisibility(View.INVISIBLE);
			return;
		}
		
		setVisibility(View.VISIBLE);
		setOnClickListener(new ReplyClickHandler(this, listener, reply));
		
		// 用户信息
		avatar.setUserInfo(reply.mUserInfo);
		avatar.setOnClickListener(new OpenAuthorListener(this, context, reply));
		
		// 昵称
		AppUtils.setTextIfNotEmpty(nicknameView, reply.mNickname);
		
		// 时间
		String timeText = timeFormatter.format(reply.mCommentTime);
		AppUtils.setTextIfNotEmpty(timeView, timeText);
		
		// 设置内容
		AppUtils.setHtmlText(contentView, reply.mReplyContent);
		
		// 设置引用
		quoteContainer.removeAllViews();
		
		// A parent reply takes precedence over a parent post, so at most one quote is added.
		if (reply.mParentReply != null) {
			QuoteCommentView quoteComment = new QuoteCommentView(getContext());
			quoteComment.setReply(reply.mParentReply);
			quoteContainer.addView(quoteComment, createListParams());
		} else if (reply.mParentPost != null) {
			QuotePost quotePost = new QuotePost(getContext());
			quotePost.bind(reply.mParentPost);
			quoteContainer.addView(quotePost, createListParams());
		}
	}
}
