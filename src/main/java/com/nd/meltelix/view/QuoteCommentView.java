/*
 * Shows a quoted reply as an at-nickname line followed by the reply text. Each line is made
 * clickable through AppUtils with a listener that opens a user's homepage from this view's
 * context.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.BasePostReply;
import com.nd.meltelix.util.AppUtils;

public final class QuoteCommentView extends LinearLayout {
	/**
	 * Package-visible so the click listeners can start activities from it.
	 */
	Context context;
	private TextView nicknameView;
	private TextView commentView;

	public QuoteCommentView(Context context) {
		super(context);
		this.context = context;
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.view_quote_comment, this, true);
		nicknameView = (TextView) contentView.findViewById(R.id.quote_nickname);
		commentView = (TextView) contentView.findViewById(R.id.quote_comment);
	}

	public final void setReply(BasePostReply reply) {
			// The reply must be non-null, since its fields are read directly.
			setQuote(reply.mUserId, reply.mNickname, reply.mReplyContent);
	}

	public final void setQuote(long userId, String nickname, String quoteReplyContent) {
		// The tag carries the quoted person's id, which a tap on the nickname opens.
		String name = "<M " + userId + ">@" + nickname + "</M>";
		AppUtils.setClickableText(nicknameView, name, new QuoteNicknameClickListener(this));
		// The reply text gets a full-width colon prefix and its own click listener, separate from
		// the nickname's.
		AppUtils.setClickableText(commentView, "：" + quoteReplyContent, new QuoteCommentClickListener(this));
	}
}
