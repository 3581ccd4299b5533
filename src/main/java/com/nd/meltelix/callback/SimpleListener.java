/*
 * Minimal callback that signals that some operation has started and that it has stopped.
 */
package com.nd.meltelix.callback;

public interface SimpleListener {

    void onStart();

    void onStop();

}
