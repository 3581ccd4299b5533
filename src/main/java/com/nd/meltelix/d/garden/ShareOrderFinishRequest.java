/*
 * Describes the share/orderfinish endpoint as a signed POST; callers supply params and a handler
 * through the inherited execute.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

public final class ShareOrderFinishRequest extends SignedUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "share/orderfinish";
    }

}
