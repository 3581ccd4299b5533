/*
 * Single-method callback that hands a text result back to its caller.
 */
package com.nd.meltelix.view;

public interface TextResultCallback {
    public void onResult(String text);
}
