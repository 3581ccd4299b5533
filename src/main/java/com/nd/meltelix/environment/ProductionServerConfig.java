package com.nd.meltelix.environment;

/**
 * Config of the release server; RpcRequests.isLocalConfig() is true for it (online update check).
 */
public final class ProductionServerConfig extends AppConfig {
}
