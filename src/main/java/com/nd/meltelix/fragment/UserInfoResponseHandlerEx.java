/*
 * Loads the viewed user's profile into OtherHomepageFragmentExNew. When the inherited success flag
 * is set, the result.data.user string is mapped to UserInfo by Gson, stored on the fragment and
 * shown with bindUserInfo.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.data.structure.UserInfo;

import org.apache.http.Header;
import org.json.JSONObject;

final class UserInfoResponseHandlerEx extends ApiResponseHandler {
    UserInfoResponseHandlerEx(final OtherHomepageFragmentExNew fragment) {
        this.fragment = fragment;
    }

    private OtherHomepageFragmentExNew fragment;

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject
            response) {
        super.onSuccess(statusCode, headers, response);
        if (success) {
            try {
                // Any exception here is swallowed, whether from a missing key, bad JSON or
                // bindUserInfo itself; a failure before the store leaves userInfo unchanged.
                final UserInfo userInfo = new com.google.gson.Gson().fromJson(response.getJSONObject("result")
                        .getJSONObject("data").getString("user"), UserInfo.class);
                // Unlike UserInfoResponseHandler, the user is not posted on the EventBus here.
                if (userInfo != null) {
                    fragment.userInfo = userInfo;
                    fragment.bindUserInfo();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
