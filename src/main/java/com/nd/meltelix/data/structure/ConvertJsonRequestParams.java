package com.nd.meltelix.data.structure;

import com.loopj.android.http.RequestParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request parameters kept as one JSON object; HttpRequestSender sends toJson() as the POST body.
 */
public class ConvertJsonRequestParams extends RequestParams {

    private final JSONObject json = new JSONObject();

    @Override
    public void put(String key, String value) {
        putValue(key, value);
    }

    @Override
    public void put(String key, int value) {
        putValue(key, value);
    }

    @Override
    public void put(String key, long value) {
        putValue(key, value);
    }

    /** A Map is sent as a JSON object. */
    @Override
    public void put(String key, Object value) {
        putValue(key, value instanceof Map ? new JSONObject((Map) value) : value);
    }

    private void putValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    public JSONObject toJson() {
        return json;
    }
}
