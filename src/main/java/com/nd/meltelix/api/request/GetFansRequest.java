/*
 * Builds and sends the GET /relation_api/fans request for one user. It pages with an optional
 * upper id taken from the caller's FetchState and hands the response to the given
 * FansListResponseHandler.
 */
package com.nd.meltelix.api.request;

import android.app.Activity;

import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public final class GetFansRequest extends ApiRequestBase {

    public static void fetchFans(Activity ctx, FetchState state, long uid, FansListResponseHandler handler) {

        GetFansRequest request = new GetFansRequest();

        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(uid));
        long idMax = state.getEndTime();
        // Long.MIN_VALUE means there is no end marker yet, so only uid is sent. Any other value is
        // sent unchanged as id_max.
        if (idMax != Long.MIN_VALUE) {
            params.put("id_max", String.valueOf(idMax));
        }

        request.execute(ctx, params, null, handler);
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/relation_api/fans";
    }
}
