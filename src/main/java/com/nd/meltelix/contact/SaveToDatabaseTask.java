/*
 * Encodes response text through the handler's encode, then passes it to the callback's
 * saveAsDatabase, all on an AsyncTask background thread.
 */
package com.nd.meltelix.contact;

import android.os.AsyncTask;
import android.util.Log;

final class SaveToDatabaseTask extends AsyncTask {

    private JsonResponseHandler handler;

    private final String cacheKey;

    SaveToDatabaseTask(JsonResponseHandler handler, String cacheKey) {
        this.handler = handler;
        this.cacheKey = cacheKey;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String encoded = handler.encode(cacheKey);

        // The cast holds because JsonResponseHandler creates this task only after checking that
        // the callback is DatabaseSaveable.
        DatabaseSaveable saveable = (DatabaseSaveable) handler.callback;

        Log.d("FxJsonHttpResponseHandler", handler.logTag + "handler onSaveAsDatabase..." + handler.callback);
        saveable.saveAsDatabase(encoded);
        Log.d("FxJsonHttpResponseHandler", handler.logTag + "handler onSaveAsDatabase...completed.");

        return null;
    }
}
