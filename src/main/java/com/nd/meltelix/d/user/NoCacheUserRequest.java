/*
 * Base for unencrypted requests whose base URL comes from RpcRequests.getVersion(); both overrides
 * are final, so subclasses cannot change them.
 */
package com.nd.meltelix.d.user;

import com.nd.meltelix.flavor.BaseRpcRequest;
import com.nd.meltelix.flavor.RpcRequests;

/**
 * 基础用户请求
 * 必须在request中指定POST/GET，以及path
 */
public abstract class NoCacheUserRequest extends BaseRpcRequest {

	@Override
	public final String getBaseUrl() {
		return RpcRequests.getVersion();
	}

	@Override
	public final boolean isEncrypted() {
		return false;
	}
	
}
