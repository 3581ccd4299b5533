/*
 * Sends one request through a new AsyncHttpClient built for each call. It attaches API key, user
 * and token headers from the app config and session, builds the URL, serialises the JSON params
 * into a body string, and wraps the caller's handler in a proxy labelled with a one-shot tag
 * before dispatching by HTTP method.
 */
package com.nd.meltelix.network.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.environment.AppConfig;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.network.NetworkContext;
import com.nd.meltelix.contact.CacheKeyAware;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

public final class HttpRequestSender implements RequestDispatcher, CacheKeyAware {

    /**
     * Tag for the next execute2 call only; it is cleared as soon as it is read.
     */
    private String pendingTag;

    @Override
    public final void execute2(final Context context, final RequestSpec request, final Map<String, String> params,
                               final ConvertJsonRequestParams jsonParams, final JsonHttpResponseHandler callback) {
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();

        // All three timeouts are 30 * 1000 = 30000 ms.
        client.setTimeout(30 * 1000);
        client.setConnectTimeout(30 * 1000);
        client.setResponseTimeout(30 * 1000);

        // User id and token are read from the shared session at send time, so a later login
        // affects only later requests.
        long userId = UserSessionManager.INSTANCE.getUserId();
        String ticket = UserSessionManager.INSTANCE.getToken();

        AppConfig config = NetworkContext.config;
        Header[] headers = {new BasicHeader("WEIBO-API-KEY", config.getWeiboApiKey()), new BasicHeader("WEIBO-API-SECRET", config.getWeiboApiSecret()), new BasicHeader("CLOUD-ID", "flower"),
                new BasicHeader("USERID", String.valueOf(userId)), new BasicHeader("TOKEN", ticket)};

        HttpMethod method = request.getMethod();
        // When encrypted, the URL is built from the base URL, the path and params. Otherwise
        // only the base URL is used, and the path and params do not reach the URL.
        String url = (request != null && request.isEncrypted()
                ? com.common.util.CacheUtils.buildUrl(request.getBaseUrl(), request.getPath(), params)
                : request == null ? "Unknown" : request.getBaseUrl()).toString();

        // Body text is the JSON form of jsonParams, or null when there are none.
        String data = jsonParams == null ? null : jsonParams.toJson().toString();

        String tag = this.pendingTag;
        this.pendingTag = null;

        // Same fallback as BaseRequest: with no tag, the clock reading in brackets is used.
        if (TextUtils.isEmpty(tag)) {
            tag = "[" + System.currentTimeMillis() + "]";
        }

        ResponseHandlerInterface responseHandler = HttpResponseHandlerProxy.create(tag, client, method, data, request,
                callback);

        switch (method) {
            case GET:
                client.get(context, url, headers, jsonParams, responseHandler);
                break;

            case POST:
                StringEntity stringEntity = null;
                // With no params the POST goes out with a null entity; if UTF8 is unsupported, the
                // break leaves the switch, so no request is sent.
                if (jsonParams != null && data != null) {
                    try {
                        stringEntity = new StringEntity(data, "UTF8");
                    } catch (UnsupportedEncodingException e) {
                        Log.d(request.getClass().getSimpleName(), "UnsupportedEncodingException:" + e);
                        break;
                    }
                }
                // Content-Type is set both as a client header and as the post content type.
                client.addHeader("Content-Type", "application/json");
                client.post(context, url, headers, stringEntity, "application/json", responseHandler);

                break;
            case DELETE:
                client.delete(context, url, headers, jsonParams, responseHandler);
                break;
            // Methods other than GET, POST and DELETE send nothing.
            default:
                break;
        }
    }

    @Override
    public final void setCacheKey(String key) {
        this.pendingTag = key;
    }
}
