/*
 * Base for the API request classes here: isEncrypted always reports true and the base URL comes
 * from RpcRequests, and subclasses cannot override either.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.flavor.BaseRpcRequest;
import com.nd.meltelix.flavor.RpcRequests;

public abstract class ApiRequestBase extends BaseRpcRequest {
    @Override
    public final boolean isEncrypted() {
        return true;
    }

    @Override
    public final String getBaseUrl() {
        return RpcRequests.getBaseUrl();
    }
}
