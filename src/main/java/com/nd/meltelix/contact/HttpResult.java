/*
 * Immutable result holding only the status code and JSON object; headers, text, array and cause
 * are accepted but not kept.
 */
package com.nd.meltelix.contact;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpResult {

    public final int statusCode;

    public final JSONObject body;

    public HttpResult(int statusCode, Header[] headers, String jsonString, JSONArray jsonArray, JSONObject jsonObject,
                   Throwable cause) {
        this.statusCode = statusCode;
        this.body = jsonObject;
    }
}
