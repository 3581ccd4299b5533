/*
 * Saves the chosen gender when clicked. If it matches the session's current gender the activity
 * just finishes; otherwise, with a network connection, it sends a signed "user/modify" request
 * carrying the session nickname and the new gender code, and GenderSaveCallback updates the
 * session gender on the result. Nothing happens when the context is not an Activity.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.Gender;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.UserInfoModifyCallback;
import com.nd.meltelix.d.garden.UserModifyRequest;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class GenderSaveClickListener implements View.OnClickListener {

    private final Context context;
    private final Gender gender;


    GenderSaveClickListener(final EditGenderItem view, final Context context, final Gender gender) {
        this.context = context;
        this.gender = gender;
    }


    @Override
    public final void onClick(final View v) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            // Unchanged gender needs no request, so the screen is closed directly.
            if (gender == UserSessionManager.INSTANCE.getGender()) {
                activity.finish();
            } else {

                // When checkNetwork returns false the click does nothing here.
                if (!ViewUtil.checkNetwork(activity)) {
                    /* do nothing*/
                } else {
                    try {
                        final JSONObject jsonObj = new JSONObject();
                        // The payload pairs the session's current nickname with the new gender
                        // code.
                        jsonObj.put("nickname", UserSessionManager.INSTANCE.getNickname());
                        jsonObj.put("sex", gender.getCode());

                        ConvertJsonRequestParams params;
                        UserModifyRequest request = new UserModifyRequest();
                        params = RpcRequests.buildSignedParams("user/modify", jsonObj);
                        // The session gender is changed only by GenderSaveCallback through this
                        // callback, not before the request.
                        request.execute((Context) activity, null, params, new UserInfoModifyCallback((Activity) context, new GenderSaveCallback(this, gender), null));
                    } catch (JSONException e) {
                        // A JSON failure only logs the stack trace; no request is sent.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
