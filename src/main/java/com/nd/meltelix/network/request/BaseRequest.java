/*
 * Base for request types: execute first runs a login check, and the NetworkRequestCallback it
 * passes calls sendRequest once that check reports a result. sendRequest chooses a dispatcher from
 * the callback's priority and the network state, hands it a one-shot tag taken from the cache key,
 * and starts it.
 */
package com.nd.meltelix.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.contact.CacheKeyAware;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.util.LoginChecker;

import java.util.Map;

public abstract class BaseRequest implements RequestSpec, CacheKeyAware {

    /**
     * Holds a key for the next request only; sendRequest clears it after reading.
     */
    private String cacheKey;

    public void execute(final Context context, final Map<String, String> params,
                        final ConvertJsonRequestParams jsonParams, final JsonHttpResponseHandler callback) {

        LoginChecker.checkLoginWithParams(context, this, params, new NetworkRequestCallback(this, context, params, jsonParams, callback));
    }

    @Override
    public final void setCacheKey(String key) {
        this.cacheKey = key;
    }
    
    protected final void sendRequest(final Context context, final Map<String, String> params,
                                     final ConvertJsonRequestParams jsonParams, final JsonHttpResponseHandler callback) {
        RequestPriority priority = null;

        if (callback instanceof PriorityProvider) {
            PriorityProvider provider = (PriorityProvider) callback;
            priority = provider.getPriority();
        }

        RequestDispatcher dispatcher;
        // LOCAL_PRIORITY always goes to the database; otherwise the network is used when
        // available, and a DatabaseCommunicator is the offline fallback, receiving whatever
        // priority was found, possibly null.
        if (RequestPriority.LOCAL_PRIORITY.equals(priority)) {

            dispatcher = new DatabaseCommunicator(priority);
        } else if (com.common.util.CacheUtils.isNetworkAvailable(context)) {
            dispatcher = new HttpRequestSender();
        } else {
            dispatcher = new DatabaseCommunicator(priority);
        }

        String tag = cacheKey;
        cacheKey = null;

        // With no key, the tag becomes the clock reading in brackets, e.g. 123 ms gives "[123]".
        if (TextUtils.isEmpty(tag)) {
            tag = "[" + System.currentTimeMillis() + "]";
        }

        if (dispatcher instanceof CacheKeyAware) {
            CacheKeyAware mitt = (CacheKeyAware) dispatcher;
            mitt.setCacheKey(tag);
        }

        dispatcher.execute2(context, this, params, jsonParams, callback);
    }
}
