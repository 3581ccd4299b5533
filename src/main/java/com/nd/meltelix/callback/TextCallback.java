/*
 * Callback that delivers a single string result.
 */
package com.nd.meltelix.callback;

public interface TextCallback {

    void onResult(String result);

}
