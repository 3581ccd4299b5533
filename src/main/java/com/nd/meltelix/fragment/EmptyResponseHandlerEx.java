/*
 * Handles replies for OtherHomepageFragmentExNew by passing both success and failure straight to
 * ApiResponseHandler, so a reply gets only the base handling and nothing in the fragment changes.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class EmptyResponseHandlerEx extends ApiResponseHandler {
    EmptyResponseHandlerEx(final OtherHomepageFragmentExNew fragment) {
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final Throwable t, final
    JSONObject response) {
        super.onFailure(statusCode, headers, t, response);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject
            response) {
        super.onSuccess(statusCode, headers, response);
    }
}
