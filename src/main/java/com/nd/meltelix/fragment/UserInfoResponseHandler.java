/*
 * Loads the viewed user's profile into OtherHomepageFragment. When the inherited success flag is
 * set, it reads result.data.user as a JSON string, maps it to UserInfo with Gson, stores it and
 * calls initUserPage.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.data.structure.UserInfo;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoResponseHandler extends ApiResponseHandler {
    UserInfoResponseHandler(final OtherHomepageFragment fragment) {
        this.fragment = fragment;
    }

    private OtherHomepageFragment fragment;

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject
            response) {
        super.onSuccess(statusCode, headers, response);
        // success is read only after super.onSuccess has handled the reply.
        if (success) {
            try {
                // A missing key or malformed user JSON throws, and the catches below drop the
                // reply, leaving fragment.userInfo unchanged.
                final UserInfo userInfo = new com.google.gson.Gson().fromJson(response.getJSONObject("result")
                        .getJSONObject("data").getString("user"), UserInfo.class);
                if (userInfo != null) {
                    // The user is posted on the EventBus before it is stored and the page is rebuilt.
                    de.greenrobot.event.EventBus.getDefault().post(userInfo);
                    fragment.userInfo = userInfo;
                    fragment.initUserPage();
                }
            } catch (com.google.gson.JsonSyntaxException ignored) {
            } catch (JSONException ignored) {
            }
        }
    }
}
