/*
 * Downloads a zip, unpacks it into the workspace directory and reports each stage in a progress
 * dialog. The old workspace is kept as a backup so it can be restored on failure. onPreExecute
 * shows the dialog on the UI thread, and doInBackground runs the whole download and unzip on a
 * worker thread. Published messages reach the dialog through onProgressUpdate. onPostExecute
 * dismisses the dialog and runs the completion runnable only after a successful update the
 * condition accepted.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.common.util.CacheUtils;
import com.nd.meltelix.view.UpdateProgressDialog;

import java.io.File;

final class DownloadUnzipTask extends AsyncTask {

	private Activity activity;
	private String url;
	private UpdateCondition condition;
	private Runnable onDone;
	private UpdateProgressDialog dialog;

	public DownloadUnzipTask(Activity activity, String url,
			UpdateCondition condition, Runnable onDone) {
		this.activity = activity;
		this.url = url;
		this.condition = condition;
		this.onDone = onDone;
	}

	/**
	 * Returns true or false from the update, or null if it threw; onPostExecute treats null like
	 * false.
	 */
	private Boolean runTask() {
		Boolean result;
		try {
			result = downloadAndUnzip();
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
			result = null;
		}
		return result;
	}

	private static void sleepQuietly(long millis) {
		try {
			Thread.sleep(millis);
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
		}
	}

	/**
	 * The task itself is created only after AppUtils2.runWithActivity hands an activity to
	 * DownloadTaskLauncher.
	 */
	public final static void start(String url, UpdateCondition condition,
			Runnable onDone) {
		final DownloadTaskLauncher outer = new DownloadTaskLauncher(url,
				condition, onDone);
		AppUtils2.runWithActivity(outer);
	}

	// Lets the progress listeners publish from outside the task
	final void reportProgress(String[] messages) {
		publishProgress(messages);
	}

	private Boolean downloadAndUnzip() {
		Boolean result_ret = null;
		// The pauses throughout keep each message readable in the dialog before the next one
		// replaces it.
		sleepQuietly(900L);
		File zipDir = ViewUtil.getSubDir(this.activity, "download-files");
		String zipFile = CacheUtils.downloadFile(this.url, zipDir,
				new DownloadProgressListener(this));
		sleepQuietly(800L);
		// A null path means the download failed. The method then returns null, so the workspace is
		// left untouched and onDone does not run.
		if (zipFile == null) {
			publishProgress(new String[] { "\u4e0b\u8f7d\u5931\u8d25!!" });
			sleepQuietly(800L);
		} else {
			File unzipDir = ViewUtil.getWorkspaceDir(this.activity);
			String prefix = unzipDir.getAbsolutePath();
			File files = null;
			// An existing workspace is renamed to its own path plus "_bak_" plus the current
			// millis, which frees the original path as the unzip target.
			if (unzipDir.exists()) {
				publishProgress(new String[] { "\u6b63\u5728\u5907\u4efd ..." });
				sleepQuietly(800L);
				File backup = new File(prefix + "_bak_"
						+ System.currentTimeMillis());
				unzipDir.renameTo(backup);
				files = backup;
			} else {
				unzipDir.mkdirs();
			}
			publishProgress(new String[] { "\u5f00\u59cb\u89e3\u538b\u6587\u4ef6 ..." });
			sleepQuietly(800L);
			boolean result = CacheUtils.unzip(zipFile, prefix,
					new UnzipProgressListener(this));
			sleepQuietly(800L);
			// Even a complete unzip is rolled back when the condition rejects it or throws; a null
			// condition accepts.
			if (result) {
				try {
					if (this.condition == null || this.condition.shouldContinue()) {
						result = true;
					} else {
						result = false;
					}
				} catch (Throwable e) {
					ResourceUpdater.errorHandler.logError(e);
					result = false;
				}
			}
			if (result) {
				if (files != null) {
					publishProgress(new String[] { "\u89e3\u538b\u6210\u529f\uff0c\u6b63\u5728\u5220\u9664\u5907\u4efd ..." });
					sleepQuietly(100L);
					CacheUtils.deleteRecursively(files);
				} else {
					publishProgress(new String[] { "\u89e3\u538b\u6210\u529f!" });
					sleepQuietly(500L);
				}
			} else if (files != null) {
				publishProgress(new String[] { "\u89e3\u538b\u5931\u8d25\uff0c\u6b63\u5728\u6062\u590d\u5907\u4efd ..." });
				sleepQuietly(100L);
				CacheUtils.deleteRecursively(unzipDir);
				files.renameTo(unzipDir);
			} else {
				publishProgress(new String[] { "\u89e3\u538b\u5931\u8d25 ...!" });
				sleepQuietly(500L);
			}
			// After any download, the zip file is deleted whether unzipping succeeded or not.
			File f = new File(zipFile);
			if (f.exists()) {
				f.delete();
			}
			publishProgress(new String[] { "\u5b8c\u6210~~~" });
			sleepQuietly(500L);
			result_ret = result;
		}
		return result_ret;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return runTask();
	}

	@Override
	protected final void onCancelled() {
		try {
			if (this.dialog != null) {
				this.dialog.dismiss();
			}
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		try {
			if (this.dialog != null) {
				this.dialog.dismiss();
			}
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
		}
		// Only Boolean.TRUE runs onDone; false and the null from a failed download or exception
		// both skip it.
		if (result != null && (Boolean) result) {
			try {
				if (this.onDone != null) {
					this.onDone.run();
				}
			} catch (Throwable e) {
				ResourceUpdater.errorHandler.logError(e);
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		try {
			// Created lazily on the UI thread before doInBackground starts, and dismissed in
			// onPostExecute or onCancelled.
			if (this.dialog == null) {
				this.dialog = UpdateProgressDialog.create(this.activity);
			}
			this.dialog.setMessage("\u8d44\u6e90\u6709\u66f4\u65b0\uff0c\u6b63\u5728\u51c6\u5907\u4e0b\u8f7d ...");
			this.dialog.show();
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
		}
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		String[] progress = (String[]) values;
		try {
			if (this.dialog != null) {
				String msg;
				// A null or empty progress array clears the message.
				if (progress == null || progress.length == 0) {
					msg = "";
				} else {
					msg = progress[0];
				}
				this.dialog.setMessage(msg);
			}
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
		}
	}

}
