// Stands in for Apache Cordova 3.x's host interface: the activity that holds the web view and receives its page events.
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();

    /** Page events of the web view: "onPageStarted", "onPageFinished" (data: url), "onReceivedError" (data: JSONObject). */
    Object onMessage(String id, Object data);
}
