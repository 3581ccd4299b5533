/*
 * Handles a mail row's delete button by asking for confirmation in an AlertDialog. If the network
 * check fails, no dialog opens. The positive button hands the mail to DeleteConfirmListener, which
 * sends the request.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.Mail;
import com.nd.meltelix.util.ViewUtil;

final class DeleteClickListener implements View.OnClickListener {
	/** 上层Activity */
	private final Activity activity;

	private final Mail mail;

	/**
	 * Package-visible so DeleteConfirmListener can pass the row on to the delete callback.
	 */
	MailItemView itemView;

	DeleteClickListener(MailItemView itemView, Activity activity,
			Mail mail) {
		super();
		this.itemView = itemView;
		this.activity = activity;
		this.mail = mail;
	}

	@Override
	public final void onClick(View v) {
		// 网络不可用时不弹出确认框
		if (!ViewUtil.checkNetwork(activity)) {
			return;
		}

		AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(activity);
		confirmBuilder.setTitle(R.string.tip);
		confirmBuilder.setMessage(R.string.delete_notify_confirm);
		confirmBuilder.setPositiveButton(R.string.delete,
				new DeleteConfirmListener(this, activity, mail));
		// A null listener on the negative button just closes the dialog.
		confirmBuilder.setNegativeButton(R.string.cancel, null);
		confirmBuilder.create().show();
	}
}
