/*
 * heartbeatInterval is fixed when the class loads: 3 when RpcRequests.isProxyConfig() is true,
 * otherwise 37.
 */
package com.nd.meltelix.util;

import com.nd.meltelix.flavor.RpcRequests;

public final class LoginConfig {
	public static final long heartbeatInterval = RpcRequests.isProxyConfig() ? 3 : 37;
}
