/*
 * Signed user request sent as a POST to the app/feedback path; everything else is inherited from
 * SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

public final class FeedbackRequest extends SignedUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "app/feedback";
    }
}
