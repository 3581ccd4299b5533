// Stands in for Apache Cordova 3.x's chrome client: shows the page's JavaScript alert and confirm dialogs over the host activity.
package org.apache.cordova;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Prompts are not overridden here, unlike Cordova's client, which carries bridge calls through
 * them; page prompts get the platform's default handling.
 */
public class CordovaChromeClient extends WebChromeClient {

    private final CordovaInterface cordova;

    public CordovaChromeClient(CordovaInterface cordova, CordovaWebView appView) {
        this.cordova = cordova;
    }

    protected String titleForJsAlertDlg() {
        return "Alert";
    }

    protected String titleForJsConfirmDlg() {
        return "Confirm";
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // The dialog cannot be cancelled here, unlike Cordova's, which lets back cancel the alert,
        // so the page waits until OK is tapped.
        new AlertDialog.Builder(cordova.getActivity()).setTitle(titleForJsAlertDlg()).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        new AlertDialog.Builder(cordova.getActivity()).setTitle(titleForJsConfirmDlg()).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                }).show();
        return true;
    }
}
