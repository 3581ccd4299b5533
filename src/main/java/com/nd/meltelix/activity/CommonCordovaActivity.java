/*
 * Hosts a Cordova web view for the URL passed in the intent, with an optional native WebHeadView
 * header. Every static start method ends in startWithClass, which carries the options into the
 * started activity. getStartUrl reads the target URL and may add uid and token; init installs the
 * chrome client and the long-click listener and adds any top and bottom views a subclass supplies.
 * Page start, page finish and load errors reported by Cordova are passed to runnables on the UI
 * thread.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.cordova.BaseCordovaActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.view.WebHeadCallback;
import com.nd.meltelix.view.WebHeadView;

/**
 * 通用网页：shows the page of "key_target_url", with the native header when "key_show_native_head"
 * is set, and the optional top and bottom views of subclasses around the web view.
 */
public class CommonCordovaActivity extends BaseCordovaActivity {

    /**
     * Stays null when the native header is off; only createHeaderView assigns it.
     */
    WebHeadView headView;
    boolean pageLoadError;
    /**
     * Read in init from key_target_title and given to the header only when it is not empty.
     */
    CharSequence targetTitle;

    /**
     * Opens a page of the local H5 files (a path relative to the workspace) or a full URL.
     */
    public static void startUrl(Activity activity, String url) {
        startWithOptions(activity, true, "", true, AppUtils.getPageUrl(url));
    }

    /**
     * The title comes from the page itself.
     */
    public static void startWithTitle(Activity activity, boolean showNativeHead, String url) {
        startWithOptions(activity, showNativeHead, "", true, url);
    }

    public static void startWithOptions(Activity activity, boolean showNativeHead, String title,
            boolean autoAppendUid, String url) {
        startWithClass(activity, showNativeHead, title, autoAppendUid, url, CommonCordovaActivity.class);
    }

    /**
     * Local pages are first checked (and downloaded when missing) by ResourceUpdater, which then
     * starts the page.
     */
    public static void startWithClass(Activity activity, boolean showNativeHead, String title,
            boolean autoAppendUid, String url, Class<? extends CommonCordovaActivity> targetClass) {
        // Posted to the UI thread, so callers on any thread can start a page; ShowDialogRunnable
        // gets the URL and the task that starts the activity.
        activity.runOnUiThread(new ShowDialogRunnable(activity, url, new StartActivityRunnable(activity,
                targetClass, showNativeHead, title, autoAppendUid, url)));
    }

    @Override
    protected String getStartUrl() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("key_target_url");
        // A query is added only to a non-null URL with key_auto_append_uid_token set; for example,
        // uid 42 and token t turn x?a=1 into x?a=1&uid=42&token=t.
        if (url != null && intent.getBooleanExtra("key_auto_append_uid_token", false)) {
            url = Uri.parse(url).buildUpon()
                    .appendQueryParameter("uid", String.valueOf(UserSessionManager.INSTANCE.getUserId()))
                    .appendQueryParameter("token", UserSessionManager.INSTANCE.getToken())
                    .build().toString();
        }
        return url;
    }

    @Override
    public void init() {
        // appView and root are used right after this call, so super.init runs first.
        super.init();
        targetTitle = getIntent().getCharSequenceExtra("key_target_title");
        appView.setWebChromeClient(new CordovaChromeClient2(this, this, appView));
        appView.setOnLongClickListener(new NoLongClickListener(this));

        View topView = createTopView();
        if (topView != null) {
            // Index 0 places the top view above the web view in root; the bottom view is appended
            // at the end.
            root.addView(topView, 0);
            bindTopView(topView);
        }
        View bottomView = createBottomView();
        if (bottomView != null) {
            root.addView(bottomView);
            bindBottomView(bottomView);
        }
    }

    @Override
    protected View createHeaderView() {
        if (!getIntent().getBooleanExtra("key_show_native_head", false)) {
            return null;
        }
        headView = new WebHeadView(this);
        headView.setProgressMax(100);
        headView.setCallback(new WebHeadCallback() {
            @Override
            public void onBack() {
                CommonCordovaActivity.this.onBack();
            }

            @Override
            public void onClose() {
                CommonCordovaActivity.this.onClose();
            }

            @Override
            public String getTitle() {
                return getActionText();
            }
        });
        if (!TextUtils.isEmpty(targetTitle)) {
            headView.setTitle(targetTitle.toString());
        }
        return headView;
    }

    protected View createTopView() {
        return null;
    }

    protected void bindTopView(View viewContainer) {
    }

    protected View createBottomView() {
        return null;
    }

    protected void bindBottomView(View viewContainer) {
    }

    @Override
    public Object onMessage(String id, Object data) {
        // The view changes are posted to the UI thread, where they must happen; the message is
        // still passed on to super.
        if ("onPageStarted".equals(id)) {
            runOnUiThread(new WebViewShowRunnable(this));
        } else if ("onPageFinished".equals(id)) {
            runOnUiThread(new WebViewHideRunnable(this));
        }
        return super.onMessage(id, data);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        pageLoadError = true;
        runOnUiThread(new ResourceLostRunnable(this, description + " (" + failingUrl + ")"));
    }

    /** 标题栏右侧按钮的文字 */
    public String getActionText() {
        return "关闭";
    }

    /** 标题栏右侧按钮：关闭页面 */
    public void onBack() {
        finish();
    }

    /** 标题栏左侧返回按钮：网页后退，没有上一页时关闭页面 */
    void onClose() {
        // Web history comes first: a page with a previous entry goes back instead of closing.
        if (appView.canGoBack()) {
            appView.goBack();
        } else {
            finish();
        }
    }
}
