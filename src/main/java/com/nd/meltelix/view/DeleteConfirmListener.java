/*
 * Runs when the delete confirmation is accepted. It checks the network again, builds a JSON body
 * holding the mail id, and signs it for the "mail/del" call. It then executes DelMailRequest with
 * a DeleteMailCallback that handles the result.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.nd.meltelix.data.structure.Mail;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.DelMailRequest;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final Mail mail;

	private DeleteClickListener parent;

	DeleteConfirmListener(DeleteClickListener parent,
			Activity activity, Mail mail) {
		super();
		this.parent = parent;
		this.activity = activity;
		this.mail = mail;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 网络不可用时不发送删除请求
		if (!ViewUtil.checkNetwork(activity)) {
			return;
		}

		JSONObject params = new JSONObject();
		try {
			params.put("mailid", mail.mMailId);
		} catch (JSONException e) {
		}

		new DelMailRequest().execute(activity, null,
				RpcRequests.buildSignedParams("mail/del", params),
				new DeleteMailCallback(parent.itemView, activity, mail.mMailId));
	}
}
