/*
 * Handles the GetTallyApi response started from PersonalHomeFragment.bindViews; on a 200 response
 * it reads the integer "fans" and "idols" fields from the JSON body.
 */
package com.nd.meltelix.fragment;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

final class FollowCountHandler extends JsonHttpResponseHandler {
    private PersonalHomeFragment owner;

    FollowCountHandler(PersonalHomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSuccess(final int statusCode,
                           final Header[] headers, final JSONObject response) {

        if (statusCode == 200) {
            int followCount, fansCount;
            // If either key is missing or is not an integer, the JSONException ends the method
            // quietly.
            try {
                fansCount = response.getInt("fans");
                followCount = response.getInt("idols");
            } catch (JSONException e) {
                return;
            }

        }
    }
}
