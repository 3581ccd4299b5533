/*
 * POST request to garden/finishtaskbatch for finishing several tasks in one call; base URL and
 * login handling come from SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * 批量完成任务
 *
 */
public final class GardenFinishTaskBatchRequest  extends SignedUserRequest {
    
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }
    
    @Override
    public final String getPath() {
        return "garden/finishtaskbatch";
    }

}
