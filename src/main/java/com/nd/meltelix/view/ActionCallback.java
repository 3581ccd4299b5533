/*
 * Declares one no-argument hook, onComplete, to run once an action finishes.
 */
package com.nd.meltelix.view;

public interface ActionCallback {
    
    void onComplete();
}
