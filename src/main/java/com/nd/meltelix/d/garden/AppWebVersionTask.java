/*
 * Runs the version check as an AsyncTask. doInBackground parses and compares on a worker thread.
 * onPostExecute then runs on the main thread, serialises any newer info back to JSON and reports
 * the outcome.
 */
package com.nd.meltelix.d.garden;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.nd.meltelix.data.structure.AppWebVsnInfo;
import com.nd.meltelix.contact.HttpResult;

final class AppWebVersionTask extends AsyncTask<Object, Object, AppWebVsnInfo> {
    private final HttpResult request;
    private AppWebVersionCallback callback;

    AppWebVersionTask(AppWebVersionCallback callback, HttpResult request) {
        this.callback = callback;
        this.request = request;
    }

    /**
     * Wraps fetchVersionInfo so that any exception thrown there yields null instead of ending the
     * task.
     */
    private AppWebVsnInfo fetchInfo() {
        AppWebVsnInfo validInfo = null;
        try {
            validInfo = callback.fetchVersionInfo(request.body);
        } catch (Exception e) {
            // Do nothing.
        }
        return validInfo;
    }

    @Override
    protected final AppWebVsnInfo doInBackground(Object... params) {
        return fetchInfo();
    }

    @Override
    protected final void onPostExecute(AppWebVsnInfo newest) {
        // The validator carries the exact JSON to be cached, so it is built only when serialising
        // succeeds; in every other case onVersionChecked gets null for both the info and the
        // validator.
        CacheValidator validator = null;
        if (newest != null) {
            String newJson = null;
            try {
                newJson = new com.google.gson.Gson().toJson(newest);
            } catch (Exception e) {
                // Do nothing.
            }

            if (!TextUtils.isEmpty(newJson)) {
                validator = new AppWebVersionValidator(this, newJson);
                callback.onVersionChecked(request, newest, validator);
            }
            else{
                callback.onVersionChecked(request, null, null);
            }
        }
        else{
            callback.onVersionChecked(request, null, null);
        }
    }
}
