package com.nd.meltelix.environment;

/**
 * Config of the simulation server; RpcRequests.isProxyConfig() is true for it (the *_sim page
 * URLs, the short heartbeat).
 */
public final class TestServerConfig extends AppConfig {
}
