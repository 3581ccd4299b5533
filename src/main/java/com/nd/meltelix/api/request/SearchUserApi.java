/*
 * Searches users by keyword with a GET to /search_api/f_user, one page per call, routing the
 * response through JsonResponseHandler to the given ResponseCallback.
 */
package com.nd.meltelix.api.request;

import android.app.Activity;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.data.FetchState;

import java.util.HashMap;
import java.util.Map;

/**
 * 后台搜索用户
 */
public final class SearchUserApi extends ApiRequestBase {

    public static void searchUsers(Activity activity, FetchState state, String keyword, ResponseCallback callback) {
        // The FetchState version is the page number, e.g. version 2 sends page=2; the keyword is
        // sent as given and no page size is sent.
        long page = state.getVersion();

        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));

        new SearchUserApi().execute(activity, params, null, new JsonResponseHandler(callback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/search_api/f_user";
    }
}
