/*
 * Adapts the async HTTP client's JSON callbacks to a ResponseCallback and adds optional caching
 * around it. Each success or failure overload wraps its arguments in an HttpResult and forwards
 * it; after a success, shouldSave asks the callback whether to keep the body, and saveAsDatabase
 * hands the text to a SaveToDatabaseTask that encodes it in the background. loadFromDatabase reads
 * stored text back through the callback and decodes it. Every optional feature is found by
 * instanceof checks on the callback: Codec or PlainDataMarker, DatabaseSaveable, DatabaseQueryable
 * and PriorityProvider. Start and finish events drive the loading calls.
 */
package com.nd.meltelix.contact;

import android.util.Log;

import com.common.util.CacheUtils;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler implements Codec, DatabaseQueryable,
        DatabaseSaveable, PriorityProvider, CacheKeyAware {

    /**
     * Prefix for log lines; stays null until setCacheKey runs, so earlier log lines begin with
     * "null".
     */
    String logTag;

    /**
     * Target of all forwarding; when null, results, loading calls and storage are all skipped.
     */
    final ResponseCallback callback;

    public JsonResponseHandler(ResponseCallback handler) {
        super();

        if ((Object) handler instanceof JsonResponseHandler) {
            throw new IllegalArgumentException("callback cannot be instanceof itself.");
        }

        this.callback = handler;
    }

    /**
     * The callback sees the result before the save check, and nothing is saved when callback is
     * null. The raw response text is what gets saved.
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (callback != null) {

            HttpResult result = new HttpResult(statusCode, headers, responseString, null, null, null);
            callback.onSuccess(result);

            if (shouldSave(result)) {
                saveAsDatabase(responseString);
            }
        }
    }

    /**
     * Failures are only forwarded and never lead to a save.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (callback != null) {

            HttpResult result = new HttpResult(statusCode, headers, responseString, null, null, throwable);
            callback.onFailure(result);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResult) {
        if (callback != null) {

            HttpResult result = new HttpResult(statusCode, headers, null, errorResult, null, throwable);
            callback.onFailure(result);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResult) {
        if (callback != null) {

            HttpResult result = new HttpResult(statusCode, headers, null, null, errorResult, throwable);
            callback.onFailure(result);
        }
    }

    /**
     * HttpResult keeps only the JSON object, so the callback gets a null body here, while the
     * array itself is what gets saved as text.
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        if (callback != null) {

            HttpResult result = new HttpResult(statusCode, headers, null, response, null, null);
            callback.onSuccess(result);

            if (shouldSave(result)) {
                String toSave = response == null ? null : response.toString();
                saveAsDatabase(toSave);
            }
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (callback != null) {

            HttpResult result = new HttpResult(statusCode, headers, null, null, response, null);
            callback.onSuccess(result);

            if (shouldSave(result)) {
                String toSave = response == null ? null : response.toString();
                saveAsDatabase(toSave);
            }
        }
    }

    /**
     * Forwards the text unchanged to a callback that can query; otherwise only logs.
     */
    @Override
    public final void onDatabaseQueried(String json) {

        if (callback != null && (callback instanceof DatabaseQueryable)) {
            DatabaseQueryable handler = (DatabaseQueryable) callback;
            handler.onDatabaseQueried(json);
        } else {
            Log.w("FxJsonHttpResponseHandler", logTag
                    + "the callback unimplements FxDatabaseQueryable.onQueryDatabaseCompleted(data)");
        }
    }

    @Override
    public final void setCacheKey(String key) {
        // Null becomes empty, so log prefixes no longer read "null" after this call.
        if (key == null) {
            key = "";
        }

        logTag = key;
    }

    /**
     * Picks one strategy in order: a PlainDataMarker callback leaves data unchanged, a Codec
     * callback transforms it, and otherwise non-empty text is encrypted with CacheUtils; null or
     * empty text passes through. If anything throws, the text is returned as it was.
     */
    @Override
    public final String encode(String data) {
        Log.d("FxJsonHttpResponseHandler", logTag + "encodeData=" + data);

        try {
            if (callback != null && callback instanceof PlainDataMarker) {
                Log.d("FxJsonHttpResponseHandler", logTag + "encodeData ");

            } else if (callback != null && callback instanceof Codec) {
                Log.d("FxJsonHttpResponseHandler", logTag + "encodeData callback=" + callback);

                Codec codec = (Codec) callback;
                data = codec.encode(data);
            } else if (data != null && data.length() != 0) {
                Log.d("FxJsonHttpResponseHandler", logTag + "encodeData SimpleCrypto");

                data = CacheUtils.encrypt("ENCRYPTION_KEY_PLACEHOLDER", data);
            }

            Log.d("FxJsonHttpResponseHandler", logTag + "encodeData completed=" + data);

        } catch (Exception ex) {
            Log.w("FxJsonHttpResponseHandler", logTag + ex);
            Log.w("FxJsonHttpResponseHandler", logTag + "encodeData failure.");
        }

        return data;
    }

    /**
     * Mirrors encode in the same order, but a thrown exception makes the result null, so callers
     * never get half-decoded text.
     */
    @Override
    public final String decode(String data) {
        Log.d("FxJsonHttpResponseHandler", logTag + "decodeData=" + data);

        try {
            if (callback != null && callback instanceof PlainDataMarker) {
                Log.d("FxJsonHttpResponseHandler", logTag + "decodeData ");
            } else if (callback != null && callback instanceof Codec) {
                Log.d("FxJsonHttpResponseHandler", logTag + "decodeData callback=" + callback);

                Codec codec = (Codec) callback;
                data = codec.decode(data);
            } else if (data != null && data.length() != 0) {
                Log.d("FxJsonHttpResponseHandler", logTag + "decodeData SimpleCrypto");

                data = CacheUtils.decrypt("ENCRYPTION_KEY_PLACEHOLDER", data);
            }

            Log.d("FxJsonHttpResponseHandler", logTag + "decodeData completed=" + data);

        } catch (Exception ex) {
            Log.w("FxJsonHttpResponseHandler", logTag + ex);
            Log.w("FxJsonHttpResponseHandler", logTag + "decodeData failure.");
            data = null;
        }

        return data;
    }

    /**
     * The client's start and finish events map to showLoading and hideLoading, so loading is shown
     * for the whole span of each request.
     */
    @Override
    public final void onStart() {
        showLoading();
    }

    @Override
    public final void showLoading() {
        if (callback != null) {
            callback.showLoading();
        }
    }

    @Override
    public final boolean shouldSave(HttpResult response) {
        // Defaults to true when the callback cannot decide; saveAsDatabase then only logs, since
        // it requires the same interface.
        boolean shouldSave = true;

        if (callback != null && (callback instanceof DatabaseSaveable)) {
            DatabaseSaveable handler = (DatabaseSaveable) callback;

            Log.d("FxJsonHttpResponseHandler", logTag + "handler shouldSaveAsDatabase..." + callback);
            shouldSave = handler.shouldSave(response);
            Log.d("FxJsonHttpResponseHandler", logTag + "handler shouldSaveAsDatabase = " + shouldSave);
        } else {
            Log.w("FxJsonHttpResponseHandler", logTag + "the callback unimplements FxDatabaseSaveable.shouldSaveAsDatabase()");
        }

        return shouldSave;
    }

    @Override
    public final String loadFromDatabase() {
        String data = null;

        if (callback != null && (callback instanceof DatabaseQueryable)) {
            DatabaseQueryable handler = (DatabaseQueryable) callback;

            String encoded = handler.loadFromDatabase();
            // Stored text is decoded before return; a decode failure yields null, the same as when
            // the callback cannot query.
            data = decode(encoded);
        } else {
            Log.w("FxJsonHttpResponseHandler", logTag
                    + "the callback unimplements FxDatabaseQueryable.onQueryDatabaseInBackground()");
        }

        return data;
    }

    @Override
    public final void onFinish() {
        hideLoading();
    }

    @Override
    public final void hideLoading() {
        if (callback != null) {
            callback.hideLoading();
        }
    }

    @Override
    public final void saveAsDatabase(String data) {

        if (callback != null && (callback instanceof DatabaseSaveable)) {
            // The task encodes and stores in the background; this instanceof check is what makes
            // the task's cast of callback succeed.
            new SaveToDatabaseTask(this, data).execute();
        } else {
            Log.w("FxJsonHttpResponseHandler", logTag
                    + "the callback unimplements FxDatabaseSaveable.onSaveAsDatabase()");
        }
    }

    @Override
    public final RequestPriority getPriority() {
        RequestPriority priority = null;

        if (callback != null && callback instanceof PriorityProvider) {
            PriorityProvider dispatcher = (PriorityProvider) callback;
            priority = dispatcher.getPriority();
        }

        // A callback without PriorityProvider and one returning null both fall back to
        // NETWORK_PRIORITY, so the result is never null.
        if (priority == null) {
            priority = RequestPriority.NETWORK_PRIORITY;
        }

        return priority;
    }

    @Override
    public final String toString() {
        return super.toString() + "[callback=" + callback + "]";
    }
}
