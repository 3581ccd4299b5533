/*
 * Handles a status code and JSON body, then signals completion.
 */
package com.nd.meltelix.network.request;

import org.json.JSONObject;

public interface ResponseListener {

    boolean handleResponse(int statusCode, JSONObject jsonObject);

    void onFinished();
}
