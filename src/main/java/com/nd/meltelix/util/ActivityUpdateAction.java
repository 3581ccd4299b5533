/*
 * Shows a non-cancelable confirmation dialog on a supplied activity offering to download a
 * resource update. Confirming passes the url, condition and completion runnable on to the download
 * flow, while declining or pressing back only dismisses the dialog.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.app.AlertDialog;

final class ActivityUpdateAction implements ActivityCallback {

	private final String url;
	private final UpdateCondition condition;
	private final Runnable onDone;

	ActivityUpdateAction(String apkUrl, UpdateCondition condition,
			Runnable onDone) {
		this.url = apkUrl;
		this.condition = condition;
		this.onDone = onDone;
	}

	@Override
	public final void onActivityReady(Activity activity) {
		AlertDialog dialog = null;
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("资源有更新，是否立即下载？");
			builder.setTitle("提示");
			builder.setPositiveButton("立即更新",
					new UpdateConfirmClickListener(this.url, this.condition,
							this.onDone));
			builder.setNegativeButton("下次再说", new DismissClickListener());
			builder.setOnKeyListener(new DismissKeyListener());
			dialog = builder.create();
			// Back presses and outside touches no longer cancel, so DismissKeyListener handles the
			// back key itself.
			dialog.setCancelable(false);
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
		}
		// Null when building failed, and that failure was already logged above.
		if (dialog != null) {
			try {
				dialog.show();
			} catch (Throwable e2) {
				ResourceUpdater.errorHandler.logError(e2);
			}
		}
	}

}
