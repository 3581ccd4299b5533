// Stands in for Apache Cordova 3.x's activity: a vertical layout holding one CordovaWebView that shows the app's web pages.
package org.apache.cordova;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.json.JSONObject;

public class CordovaActivity extends Activity implements CordovaInterface {

    protected LinearLayout root;
    public CordovaWebView appView;

    public void init() {
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        appView = new CordovaWebView(this);
        root.addView(appView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(root);
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        appView.loadUrl(url);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Object onMessage(String id, Object data) {
        // Only onReceivedError is handled and null is always returned; Cordova's activity also
        // acts on other messages, such as exit, which finishes it.
        if ("onReceivedError".equals(id)) {
            JSONObject error = (JSONObject) data;
            onReceivedError(error.optInt("errorCode"), error.optString("description"), error.optString("url"));
        }
        return null;
    }

    /** A page that failed to load hides the web view and ends the activity after an error dialog. */
    public void onReceivedError(int errorCode, final String description, final String failingUrl) {
        // Cordova's activity first loads a configured error page when one is set; here the dialog
        // always shows and the activity ends.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appView.setVisibility(View.GONE);
                displayError("Application Error", description + " (" + failingUrl + ")", "OK", true);
            }
        });
    }

    public void displayError(String title, String message, String button, final boolean exit) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (exit) {
                            finish();
                        }
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appView != null) {
            appView.destroy();
        }
    }
}
