/*
 * Saves an edited mail address only after checks that run in this order: the trimmed text is not
 * empty, it differs from the session's stored email, the network is available, and the format is
 * valid. Only then is EditMailActivity.saveMail called. Every failed check except the
 * unchanged-address case leaves the screen open.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.EditShortPersonalInfo;
import com.nd.meltelix.data.UserSessionManager;

final class MailSaveClickListener implements View.OnClickListener {
	
	private EditMailActivity activity;
	private final EditShortPersonalInfo info;

	MailSaveClickListener(EditMailActivity activity, EditShortPersonalInfo info) {
		this.activity = activity;
		this.info = info;
	}
	
	@Override
	public final void onClick(View arg0) {
		final String content = info.getContent().trim();
		
		if (TextUtils.isEmpty(content)) {
			
			// Clearing the field drops input made only of whitespace, so the user starts again
			// from an empty box.
			info.setContent("");
			ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast,R.string.mail_cannot_be_empty);
			return;
		}
		
		// An unchanged address closes the screen without sending a request. This check comes
		// before the network check, so it works offline.
		if (content.equals(UserSessionManager.INSTANCE.getEmail())) {
			activity.finish();
			return;
		}
		
		// 检查网络
		if (!ViewUtil.checkNetwork(activity.activity)) {
			return;
		}
		
		// A malformed address clears the field and shows a toast. Only an address that passes this
		// check reaches saveMail.
		if (!AppUtils.isEmail(content)) {
			info.setContent("");
			ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast,R.string.invalid_email);
			return;
		}
		
		//发送更新请求
		EditMailActivity.saveMail(activity, content);
	}		
};
