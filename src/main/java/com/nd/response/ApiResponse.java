package com.nd.response;

/**
 * Base of the parsed API responses: the state the response was parsed with.
 */
public class ApiResponse {

    private transient ResponseState responseState;

    public ApiResponse(ResponseState responseState) {
        this.responseState = responseState;
    }

    public void setResponseState(ResponseState responseState) {
        this.responseState = responseState;
    }
}
