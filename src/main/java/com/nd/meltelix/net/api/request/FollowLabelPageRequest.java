package com.nd.meltelix.net.api.request;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * Signed POST to "follow/pagelabel", one page of the labels the user follows.
 */
public final class FollowLabelPageRequest extends SignedUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "follow/pagelabel";
    }
}
