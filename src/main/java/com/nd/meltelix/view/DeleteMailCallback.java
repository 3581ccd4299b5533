/*
 * Receives the result of the mail delete request. While the request runs, a progress dialog is
 * shown, and the outcome is reported in a toast. On success, a UserDeletemailRequest event
 * carrying the mail id is posted on the default EventBus for its subscribers.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.data.structure.UserDeletemailRequest;
import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 删除通知回调
 */
final class DeleteMailCallback extends ApiResponseHandler {
	/** 上层Activity */
	private final Activity activity;
	/**
	 * Copied into the success event, so subscribers learn which mail was removed.
	 */
	private final long mailId;
	/** 等待对话框 */
	private ProgressDialog dialog;

	DeleteMailCallback(MailItemView itemView, Activity activity,
			long mailId) {
		super();
		this.activity = activity;
		this.mailId = mailId;
	}

	@Override
	public final void onStart() {
		try {
			// If showing the dialog throws, the exception is swallowed and dialog stays null; the
			// catch in onFinish also covers that case.
			dialog = ProgressDialog.show(activity, null, "正在删除通知，请稍候...");
		} catch (Exception e) {
		}
	}

	@Override
	public final void onFinish() {
		try {
			dialog.dismiss();
		} catch (Exception e) {
		}
	}

	@Override
	public final void onFailure(final int statusCode,
			org.apache.http.Header[] headers, Throwable throwable,
			JSONObject response) {
		showFailToast();
	}

	/**
	 * 显示删除通知失败的toast
	 */
	private final void showFailToast() {
		Toast.makeText(activity, "删除通知失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// The inherited success field is read only after super.onSuccess has handled the response.
		super.onSuccess(statusCode, headers, response);
		if (success) {
			Toast.makeText(activity, "删除通知成功", Toast.LENGTH_SHORT).show();
			UserDeletemailRequest event = new UserDeletemailRequest();
			event.mMailId = mailId;
			EventBus.getDefault().post(event);
		} else {
			showFailToast();
		}
	}
}
