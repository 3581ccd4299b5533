/*
 * Confirm button of the update dialog. It starts the download flow with the stored url, condition
 * and completion runnable, which fetches an activity again rather than using the dialog.
 */
package com.nd.meltelix.util;

import android.content.DialogInterface;

final class UpdateConfirmClickListener implements DialogInterface.OnClickListener {

	private final String url;
	private final UpdateCondition condition;
	private final Runnable onDone;

	UpdateConfirmClickListener(String apkUrl, UpdateCondition condition,
			Runnable onDone) {
		this.url = apkUrl;
		this.condition = condition;
		this.onDone = onDone;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DownloadUnzipTask.start(this.url, this.condition, this.onDone);
	}

}
