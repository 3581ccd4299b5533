package com.nd.meltelix.network;

import com.nd.meltelix.environment.AppConfig;
import com.nd.meltelix.flavor.RpcRequests;

/**
 * Config whose keys HttpRequestSender puts in the request headers: the one RpcRequests uses.
 */
public final class NetworkContext {

    public static final AppConfig config = RpcRequests.config;
}
