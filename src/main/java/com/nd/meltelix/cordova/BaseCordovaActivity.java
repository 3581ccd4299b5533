/*
 * Base for activities that host a Cordova web view. On creation it sets up the view, optionally
 * inserts a header as the first child of root, loads the subclass's start URL and records that URL
 * with this activity in the shared PageStack, which onDestroy removes again. Results arriving
 * through onActivityResult go first to a LoginGate and reach Cordova only when the gate does not
 * consume them. Session state is saved and restored along with the instance state, and analytics
 * are told about each resume and pause. A temp directory named by a timestamp is handed to the
 * Cordova camera plugin and passed to a file task on destroy.
 */
package com.nd.meltelix.cordova;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils2;
import com.nd.meltelix.util.LoginFlowListener;
import com.nd.meltelix.util.LoginGate;
import com.nd.meltelix.util.LoginResultListener;
import com.nd.meltelix.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.camera.CameraCordovaPluginTempDirectoryProvider;

public abstract class BaseCordovaActivity extends CordovaActivity implements LoginFlowListener,
        CameraCordovaPluginTempDirectoryProvider {

    /**
     * Gate that receives login results and whose result handler can be swapped through
     * replaceHandler.
     */
    private final LoginGate helper = LoginGate.create(this);
    /**
     * Created lazily by attachTempDirectory and null until the camera plugin first asks for it.
     */
    private File tempDirectory;

    /**
     * Synchronized, so concurrent swaps of the login result handler run one at a time; it returns
     * whatever the gate's swap returns.
     */
    @Override
    public final synchronized LoginResultListener replaceHandler(LoginResultListener listener) {
        return helper.swapHandler(listener);
    }

    @Override
    public final void onLoginRequired() {
        // 什么都不做
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cordova's own result handling runs only when the gate returns false, meaning it did not
        // consume this result.
        if (!helper.handleActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AppUtils2.setCurrentActivity(this);
        helper.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The session travels in the saved Bundle, and onRestoreInstanceState reads it back from
        // the same Bundle.
        UserSessionManager.INSTANCE.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        UserSessionManager.INSTANCE.restoreState(savedInstanceState);
    }

    /**
     * Hook for subclasses: a returned view is inserted at index 0 of root, and null adds nothing.
     */
    protected View createHeaderView() {
        return null;
    }

    protected abstract String getStartUrl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        root.setBackgroundColor(Color.WHITE);
        View headerView = createHeaderView();
        if (headerView != null) {
            root.addView(headerView, 0);
        }
        // getStartUrl is read twice, once to load the page and once as the PageStack key, so it
        // must return the same value both times or backTo will not find this page.
        loadUrl(getStartUrl());
        PageStack.getInstance().pushPage(getStartUrl(), this);
    }

    /**
     * On the first call it builds a folder, named by the current time in milliseconds, inside the
     * cordova-images subdirectory; later calls reuse it and recreate it with mkdirs if it was
     * deleted.
     */
    @Override
    public File attachTempDirectory() {
        if (tempDirectory == null) {
            File cachde = ViewUtil.getSubDir(this, "cordova-images");
            tempDirectory = new File(cachde, String.valueOf(System.currentTimeMillis()));
        }
        if (!tempDirectory.exists()) {
            tempDirectory.mkdirs();
        }
        return tempDirectory;
    }

    @Override
    public void onDestroy() {
        // Removes every stack entry owned by this activity before Cordova tears down, so later
        // popPage or backTo calls do not act on it.
        PageStack.getInstance().removeActivity(this);
        // Passes the camera temp directory to ViewUtil.startFileTask before the activity is
        // destroyed.
        ViewUtil.startFileTask(tempDirectory);
        super.onDestroy();
    }

}
