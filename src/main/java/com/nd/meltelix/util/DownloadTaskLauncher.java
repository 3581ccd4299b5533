/*
 * Once an activity is supplied, starts a fresh DownloadUnzipTask on it with the stored url,
 * condition and completion runnable. DownloadUnzipTask.start routes through here so the task gets
 * an activity for its dialog and directories.
 */
package com.nd.meltelix.util;

import android.app.Activity;

final class DownloadTaskLauncher implements ActivityCallback {

	private final String url;
	private final UpdateCondition condition;
	private final Runnable onDone;

	DownloadTaskLauncher(String apkUrl, UpdateCondition condition,
			Runnable onDone) {
		this.url = apkUrl;
		this.condition = condition;
		this.onDone = onDone;
	}

	@Override
	public final void onActivityReady(Activity activity) {
		new DownloadUnzipTask(activity, this.url, this.condition, this.onDone)
				.execute(new Void[0]);
	}

}
