/*
 * ResourceLoader variant that shows a progress dialog while loading, hides it before any outcome
 * and toasts load failures. On an empty version result it either toasts an error or runs its
 * fallback, depending on retryOnLoad.
 */
package com.nd.meltelix.util;

import android.content.Context;

import com.nd.meltelix.d.garden.CacheValidator;
import com.nd.meltelix.contact.HttpResult;

final class ResourceLoadCallback extends ResourceLoader {

	private final boolean retryOnLoad;
	private final Runnable fallback;

	ResourceLoadCallback(Context context, boolean forceReload,
			Runnable forceReloadFallback, boolean retryOnLoad, Runnable fallback) {
		super(context, forceReload, forceReloadFallback, (byte) 0);
		this.retryOnLoad = retryOnLoad;
		this.fallback = fallback;
	}

	@Override
	public final void onFailure(HttpResult result) {
		hideProgress();
		showLoadError(result);
	}

	@Override
	protected final void loadFromUrl(String url, CacheValidator validator) {
		// Hidden first so the progress dialog is gone before the update prompt appears.
		hideProgress();
		super.loadFromUrl(url, validator);
	}

	@Override
	public final void showLoading() {
		showProgress();
	}

	@Override
	protected final void onEmptyResult(HttpResult result) {
		hideProgress();
		// ResourceUpdater sets retryOnLoad only when the workspace has no files.
		if (this.retryOnLoad) {
			showLoadError(result);
		} else {
			try {
				if (this.fallback != null) {
					this.fallback.run();
				}
			} catch (Throwable e) {
				ResourceUpdater.errorHandler.logError(e);
			}
		}
	}
}
