/*
 * ResourceLoader for background checks. The base gets forceReload false and a null fallback
 * whatever is passed, and empty version results are ignored.
 */
package com.nd.meltelix.util;

import android.content.Context;

import com.nd.meltelix.contact.HttpResult;

final class SilentLoadCallback extends ResourceLoader {

	SilentLoadCallback(Context context, boolean forceReload,
			Runnable forceReloadFallback) {
		super(context, false, null, (byte) 0);
	}

	@Override
	protected final void onEmptyResult(HttpResult result) {

	}

}
