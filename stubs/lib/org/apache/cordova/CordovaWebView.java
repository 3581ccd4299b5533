// Stands in for Apache Cordova 3.x's web view: a platform WebView whose page calls the plugins named in res/xml/config.xml through the "_cordovaNative" JavaScript bridge.
package org.apache.cordova;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class CordovaWebView extends WebView {

    private static final String TAG = "CordovaWebView";

    private final CordovaInterface cordova;
    private final Map<String, CordovaPlugin> plugins = new LinkedHashMap<String, CordovaPlugin>();

    /** The context must be the CordovaInterface that hosts this view. */
    public CordovaWebView(Context context) {
        super(context);
        cordova = (CordovaInterface) context;
        loadPlugins();
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ExposedJsApi(), "_cordovaNative");
        setWebViewClient(new CordovaWebViewClient());
        setWebChromeClient(new CordovaChromeClient(cordova, this));
    }

    /** Each feature of config.xml names a service and, in its android-package param, the plugin class. */
    private void loadPlugins() {
        int id = getResources().getIdentifier("config", "xml", getContext().getPackageName());
        if (id == 0) {
            return;
        }
        XmlResourceParser parser = getResources().getXml(id);
        try {
            String service = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("feature".equals(parser.getName())) {
                    service = parser.getAttributeValue(null, "name");
                } else if ("param".equals(parser.getName())
                        && "android-package".equals(parser.getAttributeValue(null, "name"))) {
                    // Every plugin is built here at load time and given its fields directly;
                    // Cordova creates one on first use unless its feature is marked onload, and
                    // calls its initialize method.
                    CordovaPlugin plugin = (CordovaPlugin) Class.forName(parser.getAttributeValue(null, "value")).newInstance();
                    plugin.cordova = cordova;
                    plugin.webView = this;
                    plugins.put(service, plugin);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot load the plugins of config.xml", e);
        } finally {
            parser.close();
        }
    }

    /** The bridge object the page calls as window._cordovaNative. */
    public class ExposedJsApi {
        @JavascriptInterface
        public void exec(String service, String action, String callbackId, String arguments) throws JSONException {
            CordovaPlugin plugin = plugins.get(service);
            if (plugin == null) {
                // The call is only logged here; Cordova answers the page's callback with a
                // class-not-found error instead.
                Log.w(TAG, "no plugin for service " + service);
                return;
            }
            plugin.execute(action, new JSONArray(arguments), new CallbackContext(callbackId));
        }
    }

    private class CordovaWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            for (CordovaPlugin plugin : plugins.values()) {
                if (plugin.onOverrideUrlLoading(url)) {
                    return true;
                }
            }
            // Any http, https or file url loads in this view; Cordova checks http and https
            // against its whitelist and opens the other pages in the browser.
            if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
                return false;
            }
            try {
                cordova.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "no application opens " + url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            cordova.onMessage("onPageStarted", url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            cordova.onMessage("onPageFinished", url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                cordova.onMessage("onReceivedError", new JSONObject().put("errorCode", errorCode)
                        .put("description", description).put("url", failingUrl));
            } catch (JSONException e) {
                Log.e(TAG, "onReceivedError", e);
            }
        }
    }
}
