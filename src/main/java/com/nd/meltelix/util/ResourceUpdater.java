/*
 * Entry points for web resource updates: a silent version check on Wi-Fi, a check made when a file
 * page is about to load, and the confirmation dialog that leads to the download. Also holds
 * errorHandler, the logger shared by the package.
 */
package com.nd.meltelix.util;

import android.content.Context;
import android.text.TextUtils;

import com.common.util.CacheUtils;
import com.nd.meltelix.cordova.PageStack;
import com.nd.meltelix.d.garden.WebVersionRequest;

import java.io.File;

public final class ResourceUpdater {

	/**
	 * Built when this class initializes, so it binds to the Looper of the thread that first
	 * touches ResourceUpdater.
	 */
	static ErrorLogHandler errorHandler = new ErrorLogHandler((byte) 0);

	public static void promptUpdate(Context context) {
		if (CacheUtils.isWifiConnected(context)) {
			WebVersionRequest.fetchWebVersion(context, new SilentLoadCallback(
					context, false, null));
		}
	}

	public static void loadFileResource(Context context, String fileUrl,
			Runnable fallback) {
		boolean canLoad;
		boolean isLocalFile;
		File workspace;
		String[] files;
		boolean hasFiles;
		boolean needsReload;
		if (!ViewUtil.checkNetwork(context) || TextUtils.isEmpty(fileUrl)) {
			canLoad = false;
		} else {
			canLoad = true;
		}
		if (!canLoad) {
			return;
		}
		if (!fileUrl.startsWith("file:")
				|| fileUrl.startsWith("file:///android_asset/")) {
			isLocalFile = false;
		} else {
			isLocalFile = true;
		}
		if (!isLocalFile) {
			if (fallback != null) {
				try {
					fallback.run();
				} catch (Throwable err) {
					errorHandler.logError(err);
				}
			}
		} else {
			workspace = ViewUtil.getWorkspaceDir(context);
			if (workspace.exists() && workspace.isDirectory()) {
				files = workspace.list();
			} else {
				files = null;
			}
			if (files == null || files.length == 0) {
				hasFiles = false;
			} else {
				hasFiles = true;
			}
			// With files present and an external file page already on the stack, the fallback runs
			// without any version check.
			if (hasFiles && PageStack.getInstance().hasExternalFilePage()) {
				if (fallback != null) {
					try {
						fallback.run();
					} catch (Throwable e) {
						errorHandler.logError(e);
					}
				}
			} else {
				// An empty workspace forces the reload and makes an empty version result show an
				// error; otherwise an empty result runs the fallback.
				needsReload = !hasFiles;
				WebVersionRequest.fetchWebVersion(context,
						new ResourceLoadCallback(context, needsReload, fallback,
								needsReload, fallback));
			}
		}
	}

	public static void showUpdateDialog(String apkUrl,
			UpdateCondition condition, Runnable onDone) {
		AppUtils2.runWithActivity(new ActivityUpdateAction(apkUrl, condition,
				onDone));
	}
}
