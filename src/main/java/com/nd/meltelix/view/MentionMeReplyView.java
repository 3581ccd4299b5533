/*
 * List row for a reply that mentions the user. bind wires two actions: a row tap calls the given
 * ReplyClickListener through ReplyClickListener3, and an avatar tap opens the author's homepage.
 * It then fills the nickname, the formatted post time and the HTML content. Last, it rebuilds the
 * quote of the reply being answered.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.MentionMeReply;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.TimeFormatter;

/**
 * 提到我的回复列表项
 * 
 */
@SuppressLint("NewApi")
public final class MentionMeReplyView extends LinearLayout {
	private TextView contentView;
	private AvatarRL2 avatarView;
	private TextView publishTimeView;
	private TextView nicknameView;
	private LinearLayout quoteContainer;

	public MentionMeReplyView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.listitem_mention_me_reply, this,
				true);
		root.findViewById(R.id.top_container);
		avatarView = (AvatarRL2) root.findViewById(R.id.avatar);
		nicknameView = (TextView) root.findViewById(R.id.nickname);
		publishTimeView = (TextView) root.findViewById(R.id.publish_time);
		contentView = (TextView) root.findViewById(R.id.comment);

		quoteContainer = (LinearLayout) root.findViewById(R.id.quote_container);
	}

	public final void bind(Context context, MentionMeReply reply,
			ReplyClickListener replyClickListener, TimeFormatter formatter) {
		// reply, reply.mUserInfo, reply.mToReply and its mUserInfo must all be non-null, because
		// each is dereferenced without a check.
		setOnClickListener(new ReplyClickListener3(this, replyClickListener,
				reply));
		// 绑定用户头像
		avatarView.setUserInfo(reply.mUserInfo);
		avatarView.setOnClickListener(new AvatarClickListener2(this, context, reply));
		// 昵称
		AppUtils.setTextIfNotEmpty(nicknameView, reply.mUserInfo.getNickname());
		// 评论发表的时间
		String timeText = formatter.format(
				reply.mPostTime);
		AppUtils.setTextIfNotEmpty(publishTimeView, timeText);
		// 评论内容
		AppUtils.setHtmlText(contentView, reply.mContent);

		// Clearing first keeps a reused row from stacking quotes; each bind leaves exactly one
		// QuoteCommentView.
		quoteContainer.removeAllViews();
		// getContext() is this view's own context; the context argument is used only for the
		// avatar listener.
		QuoteCommentView quoteView = new QuoteCommentView(getContext());
		quoteView.setQuote(reply.mToReply.mUserInfo.getUserId(), reply.mToReply.mUserInfo
				.getNickname(), reply.mToReply.mContent);
		quoteContainer.addView(quoteView, new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

	}
}
