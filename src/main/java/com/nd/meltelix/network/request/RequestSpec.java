/*
 * Describes a request's base URL, path, encryption flag and HTTP method.
 */
package com.nd.meltelix.network.request;

public interface RequestSpec {

    String getBaseUrl();

    String getPath();

     boolean isEncrypted();

    HttpMethod getMethod();
}
