/*
 * Callback that receives an Activity once one is available; TopActivityTask calls it from
 * onPostExecute.
 */
package com.nd.meltelix.util;

import android.app.Activity;

public interface ActivityCallback {
	/**
	 * UI Thread.
	 */
	void onActivityReady(final Activity theActivity);
}
