/*
 * Requests a user's tally with a GET to user_api/tally/, passing the response through
 * JsonResponseHandler to a TallyCallback.
 */
package com.nd.meltelix.api.request;

import android.content.Context;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户Tally数
 */
public final class TallyApi extends ApiRequestBase {
    /**
     * The user id becomes the uid parameter, e.g. 42 is sent as uid=42.
     */
    public static void requestTally(Context context, long userId, TallyCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(userId));
        new TallyApi().execute(context, params, null, new JsonResponseHandler(callback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "user_api/tally/";
    }
}
