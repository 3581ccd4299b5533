/*
 * Callback with one method that is called when an action finishes.
 */
package com.nd.meltelix.activity;

public interface ActionCallback {

    void onFinished();
}
