/*
 * POST request to the share/orderremove path; base URL and login handling come from
 * SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

public final class ShareOrderRemoveRequest extends SignedUserRequest {
    
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }
    
    @Override
    public final String getPath() {
        return "share/orderremove";
    }
}
