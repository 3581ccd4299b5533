/*
 * Dialog button handler that logs out by sending a signed logout RPC with empty parameters.
 * LogoutHandler receives the response along with the personal-info screen.
 */
package com.nd.meltelix.activity;

import android.content.DialogInterface;

import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.network.api.garden.login.LogoutHandler;
import com.nd.meltelix.network.api.garden.login.LogoutRequest;

import org.json.JSONObject;

final class LogoutClickListener implements DialogInterface.OnClickListener {

    private EditPersonalInfoActivity activity;

    LogoutClickListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JSONObject params = new JSONObject();
        LogoutRequest request = new LogoutRequest();
        ConvertJsonRequestParams params1 = RpcRequests.buildSignedParams("logout", params);
        // The button index in which is not checked, so every button this listener is set on logs
        // out.
        request.execute(activity, null, params1, new LogoutHandler(activity));
    }

}
