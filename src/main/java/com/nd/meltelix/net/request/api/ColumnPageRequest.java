package com.nd.meltelix.net.request.api;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * Signed POST to "star/pagecolumn", one page of a user's columns.
 */
public final class ColumnPageRequest extends SignedUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "star/pagecolumn";
    }
}
