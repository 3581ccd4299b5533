/*
 * Row view for one post reply. The constructor inflates the layout and keeps the avatar, nickname,
 * time, content, reply icon and quote container, and bindReply fills them from a MyPostReply.
 * Binding sets click listeners on the row, the reply icon, the avatar and the content text, and
 * rebuilds the quote area each time, so one view can be bound again to different replies.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.MyPostReply;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.TimeFormatter;

/**
 * 帖子回复项视图
 * 
 */
@SuppressLint("NewApi")
public final class ReplyItemView2 extends LinearLayout {
	private View itemView;
	private TextView nicknameView;
	private TextView contentView;
	private TextView publishTimeView;
	private AvatarRL2 avatar;
	private LinearLayout quoteContainer;
	
	// 回复按钮
	private ImageView replyImageView;

	/**
	 * 创建帖子回复项视图
	 * 
	 * @param context
	 *            Activity
	 */
	public ReplyItemView2(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		itemView = inflater.inflate(R.layout.listitem_comment3, this, true);

		View topContainer = itemView.findViewById(
				R.id.top_container);
		this.avatar = (AvatarRL2) itemView.
				findViewById(R.id.avatar);
		this.nicknameView = (TextView) itemView.
				findViewById(R.id.nickname);
		this.publishTimeView = (TextView) itemView.
				findViewById(R.id.publish_time);
		this.contentView = (TextView) itemView.
				findViewById(R.id.comment);
		this.quoteContainer = (LinearLayout) itemView.
				findViewById(R.id.quote_container);
		
		
		this.replyImageView = (ImageView)itemView.findViewById(R.id.pinglun_img);
	}

	/**
	 * 创建静态的width为match_parent，height为wrap_content的线性布局参数
	 * 
	 * @return 布局参数
	 */
	private static LayoutParams createWrapParams() {
		// Built fresh on each call, because every added child gets its own LayoutParams object.
		return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 绑定回复数据
	 * 
	 * @param context
	 *            Activity
	 * @param modal
	 *            回复数据
	 */
	public final void bindReply(Context context, 
			MyPostReply modal, 
			ReplyClickListener replyItemListener, 
			ReplyClickListener replyImageListener,
			TimeFormatter timeFormatter) {
		// A null reply hides the row but keeps its space, and the earlier data and listeners stay
		// in place.
		if (modal == null) {
			this.setVisibility(View.INVISIBLE);
			return;
		}
		this.setVisibility(View.VISIBLE);
		// 设置列表项单击响应监听
		this.itemView.setOnClickListener(new ReplyNicknameClickListener(
				this, replyItemListener, modal));
		// The reply icon gets replyImageListener, while the row above gets replyItemListener; each
		// is paired with this reply.
		this.replyImageView.setOnClickListener(new ReplyItemClickListener(
				this, replyImageListener, modal));

		// 设置回复对象头像视图数据
		this.avatar.setUserInfo(modal.mUserInfo);
		// 设置头像单击响应
		this.avatar.setOnClickListener(new UserHomepageClickListener(this,
				context, modal));
		// 设置回复对象昵称
		AppUtils.setTextIfNotEmpty(this.nicknameView, modal.mNickname);
		// 设置回复时间
		String time = timeFormatter.format(modal.mCommentTime);
		AppUtils.setTextIfNotEmpty(this.publishTimeView, time);
		// 设置回复内容
		this.contentView.setTextIsSelectable(false);
		// Selection is turned off and any long-click listener is cleared before the clickable text
		// is applied, so a rebound row starts from the same state.
		this.contentView.setOnLongClickListener(null);
		AppUtils.setClickableText(this.contentView, modal.mReplyContent,
				new OpenHomepageClickListener(this, context));
		// 设置引用项
		this.quoteContainer.removeAllViews();
		// The container was just emptied so quotes from an earlier bind do not pile up; a parent
		// reply takes precedence, a parent post is quoted only when there is no parent reply, and
		// with neither the container stays empty.
		if (modal.mParentReply != null) {
			QuoteCommentView view = new QuoteCommentView(this.getContext());
			view.setReply(modal.mParentReply);
			this.quoteContainer.addView(view, createWrapParams());
		} else if (modal.mParentPost != null) {
			QuotePost view = new QuotePost(this.getContext());
			view.bind(modal.mParentPost);
			this.quoteContainer.addView(view, createWrapParams());
		}
		
	}
}
