/*
 * POST request to garden/notelike; base URL and login handling come from SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * 喜欢或不喜欢 一条日记
 */
public final class GardenNoteLikeRequest extends SignedUserRequest {

	@Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }
    
    @Override
    public final String getPath() {
        return "garden/notelike";
    }

}
