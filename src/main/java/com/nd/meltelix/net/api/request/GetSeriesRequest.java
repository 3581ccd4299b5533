package com.nd.meltelix.net.api.request;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * Signed POST to "star/getseries", the list of course series.
 */
public final class GetSeriesRequest extends SignedUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "star/getseries";
    }
}
