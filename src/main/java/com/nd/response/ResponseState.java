package com.nd.response;

/**
 * Outcome of parsing an API response.
 */
public enum ResponseState {
    OK
}
