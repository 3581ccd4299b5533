/*
 * POST request to garden/finishtask for finishing a single task; base URL and login handling come
 * from SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * 完成任务
 *
 */
public final class GardenFinishTaskRequest  extends SignedUserRequest {
    
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }
    
    @Override
    public final String getPath() {
        return "garden/finishtask";
    }

}
