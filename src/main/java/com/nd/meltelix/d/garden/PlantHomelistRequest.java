/*
 * Defines the signed POST for the plant/homelist path; all sending behaviour comes from
 * SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

public final class PlantHomelistRequest extends SignedUserRequest {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "plant/homelist";
    }
}
