/*
 * POST request to garden/datetask for the daily tasks still to be done; base URL and login
 * handling come from SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * 获取需要完成的日常任务列表
 *
 */
public final class GardenDatetaskRequest  extends SignedUserRequest {
    
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }
    
    @Override
    public final String getPath() {
        return "garden/datetask";
    }

}
