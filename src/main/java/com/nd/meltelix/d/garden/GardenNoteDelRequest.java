/*
 * POST request to garden/notedel; base URL and login handling come from SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * 删除日记
 */
public final class GardenNoteDelRequest extends SignedUserRequest {
	
	@Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }
    
    @Override
    public final String getPath() {
        return "garden/notedel";
    }
}
