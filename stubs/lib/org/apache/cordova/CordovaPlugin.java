// Stands in for Apache Cordova 3.x's plugin base: a native service the page calls by name through the web view's bridge.
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {

    public CordovaInterface cordova;
    public CordovaWebView webView;

    /** Returns whether the action is known to this plugin. */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    /** Returns true when the plugin has handled the url, so the web view does not load it. */
    public boolean onOverrideUrlLoading(String url) {
        return false;
    }
}
