/*
 * Base for encrypted requests whose base URL comes from RpcRequests.getAppKey(); both overrides
 * are final, so subclasses cannot change them.
 */
package com.nd.meltelix.d.user;

import com.nd.meltelix.flavor.BaseRpcRequest;
import com.nd.meltelix.flavor.RpcRequests;

/**
 * 基础用户请求类
 * 必须在request中指定POST/GET，以及path
 */
public abstract class CachedUserRequest extends BaseRpcRequest {

	@Override
	public final String getBaseUrl() {
		return RpcRequests.getAppKey();
	}

	@Override
	public final boolean isEncrypted() {
		return true;
	}
	
}
