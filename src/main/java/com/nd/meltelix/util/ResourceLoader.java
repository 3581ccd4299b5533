/*
 * Callback for a web resource version check. A version with a non-empty url leads to the update
 * dialog, and anything else goes to onEmptyResult, which does nothing here and is overridden by
 * subclasses. It also owns a lazily created progress dialog and a toast reporting a failed load
 * with its status and result code. Each UI step logs and swallows its own failures.
 */
package com.nd.meltelix.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.meltelix.data.structure.AppWebVsnInfo;
import com.nd.meltelix.d.garden.AppWebVersionCallback;
import com.nd.meltelix.d.garden.CacheValidator;
import com.nd.meltelix.contact.HttpResult;

class ResourceLoader extends AppWebVersionCallback {

	private final Context context;
	private ProgressDialog progressDialog;
	/**
	 * Passed on as the update's completion runnable, so it runs only after a successful download
	 * and unzip.
	 */
	private final Runnable fallback;

	private ResourceLoader(Context context, boolean forceReload,
			Runnable forceReloadFallback) {
		super(forceReload);
		this.context = context;
		this.fallback = forceReloadFallback;
	}

	ResourceLoader(Context context, boolean forceReload,
			Runnable forceReloadFallback, byte unused) {
		this(context, forceReload, forceReloadFallback);
	}

	protected final void showProgress() {
		try {
			if (this.progressDialog == null) {
				// ProgressDialog.show both creates and shows the dialog. Later calls reuse the
				// same instance after hideProgress dismissed it.
				this.progressDialog = ProgressDialog.show(this.context, null,
						"\u8d44\u6e90\u52a0\u8f7d\u4e2d...");
			}
			if (!this.progressDialog.isShowing()) {
				this.progressDialog.show();
			}
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
		}
	}

	@Override
	protected final void onVersionChecked(HttpResult result,
			AppWebVsnInfo webVersion, CacheValidator validator) {
		if (webVersion != null && !TextUtils.isEmpty(webVersion.url)) {
			loadFromUrl(webVersion.url, validator);
		} else {
			onEmptyResult(result);
		}
	}

	protected void loadFromUrl(String url, CacheValidator validator) {
		// The validator is wrapped so the download task checks it after unzipping.
		ResourceUpdater.showUpdateDialog(url,
				new ConditionAdapter(this, validator), this.fallback);
	}

	protected final void hideProgress() {
		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
			}
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
		}
	}

	protected void onEmptyResult(HttpResult result) {

	}

	protected final void showLoadError(HttpResult result) {
		String resultCode;
		try {
			// A missing field or non-JSON body gives an empty code. A null result also fails the
			// format below and is only logged. Status 500 with code "E1" ends the text in
			// "[500-E1]".
			try {
				resultCode = result.body.getJSONObject("result").getString(
						"code");
			} catch (Throwable e) {
				ResourceUpdater.errorHandler.logError(e);
				resultCode = "";
			}
			Toast.makeText(
					this.context,
					String.format("\u8d44\u6e90\u52a0\u8f7d\u5931\u8d25[%d-%s]",
							result.statusCode, resultCode), Toast.LENGTH_SHORT)
					.show();
		} catch (Throwable e2) {
			ResourceUpdater.errorHandler.logError(e2);
		}
	}

}
