/*
 * Request verbs; HttpResponseHandlerProxy logs the chosen one with each request URI.
 */
package com.nd.meltelix.network.request;

public enum HttpMethod {
	GET, POST, DELETE
}
