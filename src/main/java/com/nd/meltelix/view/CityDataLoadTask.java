/*
 * Loads the province-to-city map off the main thread while a progress dialog shows, merges the
 * result into CityPickerDialog's shared static map, and then asks the launcher to show the picker.
 */
package com.nd.meltelix.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;
import java.util.Map;

final class CityDataLoadTask extends AsyncTask<Object, Void, Map<String, List<String>>>
{
	private ProgressDialog progressDialog;
	private final Context context;
	private final PopupLauncher callback;

	CityDataLoadTask(Context context, PopupLauncher launcher) {
		this.context = context;
		this.callback = launcher;
	}

	@Override
	protected final Map<String, List<String>> doInBackground(Object... params) {
		return CityPickerDialog.loadCities(context);
	}

	@Override
	protected final void onPostExecute(Map<String, List<String>> result) {
		// Dismissal errors are swallowed, including the case where onPreExecute failed to create
		// the dialog and the field is still null.
		try {
			progressDialog.dismiss();
		} catch(Exception e) {
		}
		
		if (null != result) {
			CityPickerDialog.cities.putAll(result);
		}
		if (callback != null) {
			callback.show();
		}
	}

	@Override
	protected final void onPreExecute() {
		try {
			progressDialog = ProgressDialog.show(context, "", "加载中...");
		} catch(Exception e) {
		}
	}
	
}
