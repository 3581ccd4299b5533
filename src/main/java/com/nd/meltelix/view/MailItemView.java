/*
 * Mail list row. bind colours the sender name by user type and fills the sender, time and content
 * texts. It also gives the delete button a DeleteClickListener, which starts the
 * confirm-then-delete flow for this mail.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.UserType;
import com.nd.meltelix.data.structure.Mail;
import com.nd.meltelix.util.AppUtils;

/**
 * 通知列表项
 */
public final class MailItemView extends RelativeLayout {

	private TextView contentView;
	private View deleteView;
	private TextView senderNameView;
	private TextView sendTimeView;

	public MailItemView(Context context) {
		super(context);
		View root = LayoutInflater.from(context).inflate(R.layout.listitem_mail,
				this, true);
		this.senderNameView = (TextView) root.findViewById(R.id.sender_name);
		this.sendTimeView = (TextView) root.findViewById(R.id.send_time);
		this.deleteView = root.findViewById(R.id.delete);
		this.contentView = (TextView) root
				.findViewById(R.id.mail_content);

	}

	/**
	 * 绑定发送者、时间、内容和删除按钮
	 * 
	 * @param activity
	 * @param mail
	 */
	public final void bind(final Activity activity,
			final Mail mail) {
		// senderNameView颜色
		int senderNameColor = 0xFF7DBE41; // 普通用户
		if (UserType.fromCode(mail.mUserType) == UserType.OFFICIAL) {
			senderNameColor = 0xFFF17A2D; // 官方
		}
		// The color is set on every bind, so a reused row never keeps the previous mail's color.
		senderNameView.setTextColor(senderNameColor);

		AppUtils.setTextIfNotEmpty(senderNameView, mail.mSenderNickname);
		AppUtils.setTextIfNotEmpty(sendTimeView, mail.mSendTime);
		AppUtils.setTextIfNotEmpty(contentView, mail.mMailContent);
		// A new listener is made on each bind, so a delete always targets the mail bound last.
		deleteView.setOnClickListener(new DeleteClickListener(this, activity,
				mail));
	}
}
