package com.nd.meltelix.environment;

/**
 * Config of the development server; RpcRequests.isRemoteConfig() is true for it.
 */
public final class LocalServerConfig extends AppConfig {
}
