// Stands in for Apache Cordova 3.x's plugin call context: names the JavaScript callback of one bridge call.
package org.apache.cordova;

public class CallbackContext {

    private final String callbackId;

    public CallbackContext(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
