package com.nd.meltelix.net.request.api;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * Signed POST to "star/pageactivestar", one page of the active stars.
 */
public final class StarPageRequest extends SignedUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "star/pageactivestar";
    }
}
