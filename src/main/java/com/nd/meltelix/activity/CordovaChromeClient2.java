/*
 * Chrome client for CommonCordovaActivity that lets the base Cordova client handle progress and
 * title events first, then mirrors them into the activity's header view when there is one. A
 * received page title is shown only when the activity has no targetTitle of its own. The
 * JavaScript alert and confirm dialog titles come from string resources instead of the defaults.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import org.apache.cordova.CordovaChromeClient;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

import com.nd.meltelix.R;

final class CordovaChromeClient2 extends CordovaChromeClient {
    private CommonCordovaActivity activity;

    CordovaChromeClient2(CommonCordovaActivity activity, CordovaInterface ctx, CordovaWebView app) {
        super(ctx, app);
        this.activity = activity;
    }

    /**
     * 加载进度变更时触发
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.d("CommonCordovaActivity", "view=" + view + ";newProgress=" + newProgress);
        super.onProgressChanged(view, newProgress);
        // 更新进度
        if (activity.headView != null) {
            // newProgress is passed on as WebChromeClient reports it, in the range 0 to 100.
            activity.headView.setProgress(newProgress);
        }
    }

    /**
     * 标题接收变更时触发
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        Log.d("CommonCordovaActivity", "view=" + view + ";title=" + title);
        super.onReceivedTitle(view, title);
        // 显示标题
        if (activity.headView != null
                && TextUtils.isEmpty(activity.targetTitle)) {
            // While targetTitle is set, page titles are ignored; TextUtils.isEmpty treats null and
            // zero-length alike.
            activity.headView.setTitle(title);
        }
    }

    /**
     * 重写系统默认Alert对话框标题
     */
    protected String titleForJsAlertDlg() {
        return activity.getString(R.string.alert_title_prompt);
    }

    /**
     * 重写系统默认Confirm对话框标题
     */
    protected String titleForJsConfirmDlg() {
        return activity.getString(R.string.alert_title_handler);
    }
}
