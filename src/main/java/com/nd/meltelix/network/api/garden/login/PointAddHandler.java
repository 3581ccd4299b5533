package com.nd.meltelix.network.api.garden.login;

import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Adds nothing to ApiResponseHandler. The login point award reports no outcome to the user.
 */
final class PointAddHandler extends ApiResponseHandler {
	
    @Override
    public final void onFailure(final int paramInt, final Header[] paramArrayOfHeader, final Throwable paramThrowable, final JSONObject paramJSONObject) {
    	super.onFailure(paramInt, paramArrayOfHeader, paramThrowable, paramJSONObject);
    }

    @Override
    public final void onSuccess(final int paramInt, final Header[] paramArrayOfHeader, final JSONObject paramJSONObject) {
    	super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
    }

}
