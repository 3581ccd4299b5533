package com.nd.meltelix.environment;

/**
 * Server URLs and signing keys. Every URL lies under the system property "meltelix.server"
 * (default this machine's loopback); each key is the system property "meltelix." + its name.
 */
public abstract class AppConfig {

    private static String setting(String name, String defaultValue) {
        return System.getProperty("meltelix." + name, defaultValue);
    }

    private static String server() {
        return setting("server", "http://127.0.0.1:8080");
    }

    /** REST base; requests append paths such as "/topic_api/topic" and "/upload_api/image". */
    public String getWebUrl() {
        return server();
    }

    /** Base that CachedUserRequest appends its path ("/user/bind") and query to. */
    public String getServerBaseUrl() {
        return server() + "/server";
    }

    /** RPC endpoint of SignedUserRequest; the body's "method" picks the call. */
    public String getFlowerApiUrl() {
        return server() + "/flower/rpc";
    }

    /** RPC endpoint of NoCacheUserRequest (login, register, password). */
    public String getAccountApiUrl() {
        return server() + "/account/rpc";
    }

    /** Avatar upload URL, used as it is; the reply text is the image URL. */
    public String getFileServerUrl() {
        return server() + "/file/upload";
    }

    public String getPrimaryKey() {
        return setting("primaryKey", "primary-key");
    }

    public String getSecondaryKey() {
        return setting("secondaryKey", "secondary-key");
    }

    public String getApiKey() {
        return setting("apiKey", "api-key");
    }

    public String getApiSecret() {
        return setting("apiSecret", "api-secret");
    }

    public String getWeiboApiKey() {
        return setting("weiboApiKey", "api-key");
    }

    public String getWeiboApiSecret() {
        return setting("weiboApiSecret", "api-secret");
    }
}
