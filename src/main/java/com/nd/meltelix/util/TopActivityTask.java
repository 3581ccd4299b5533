/*
 * Finds a live top Activity on a background thread and hands it to an ActivityCallback on the UI
 * thread. doInBackground polls the application's currentActivity reference and returns the first
 * Activity that is not finishing, or null. onPostExecute then calls the callback only when it is
 * given a non-null Activity that is still not finishing.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.nd.meltelix.MelteLixApp;

import java.util.concurrent.atomic.AtomicReference;

final class TopActivityTask extends AsyncTask<Object, Object, Activity> {
	private final ActivityCallback callback;

	TopActivityTask(ActivityCallback active) {
		this.callback = active;
	}

	private static Activity getTopActivity() {

		// 最多尝试20次，每次间隔15ms，等待可用的顶层Activity
		final AtomicReference<Activity> atc = MelteLixApp.getInstance().currentActivity;
		// The total wait is about 20 × 15 = 300 ms plus the check time; an exception in one try is
		// logged and the loop moves on to the next.
		for (int n = 0; n < 20; n++) {
			try {
				final Activity activity = atc.get();
				if (activity != null && !activity.isFinishing()) {
					return activity;
				}
				try {
					Thread.sleep(15);
				} catch (Throwable e) {
					// ignore
				}
			} catch (Throwable e) {
				Log.w("GetTopActivity", e);
			}
		}
		return null;
	}

	@Override
	protected final Activity doInBackground(Object... params) {
		return getTopActivity();
	}

	// must in UI Thread
	@Override
	protected final void onPostExecute(Activity result) {
		try {
			// The Activity is checked again because it may have started finishing between the
			// background poll and this call; a null result means none was found, so the callback
			// is skipped.
			if (callback != null && result != null && !result.isFinishing()) {
				callback.onActivityReady(result);
			}
		} catch (Throwable tr) {
			Log.w("GetTopActivity", tr);
		}
	}
}
