/*
 * Describes the logout endpoint as a POST on the no-cache user request base, with no other
 * behaviour of its own.
 */
package com.nd.meltelix.network.api.garden.login;

import com.nd.meltelix.d.user.NoCacheUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

public final class LogoutRequest extends NoCacheUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "logout";
    }

}
