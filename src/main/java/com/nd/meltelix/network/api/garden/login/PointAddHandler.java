/*
 * Response handler for the login point event sent by LoginFlowListener. Both overrides only defer
 * to ApiResponseHandler, so the response is not acted on here.
 */
package com.nd.meltelix.network.api.garden.login;

import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class PointAddHandler extends ApiResponseHandler {
	
    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
    	super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
    	super.onSuccess(statusCode, headers, response);
    }

}
