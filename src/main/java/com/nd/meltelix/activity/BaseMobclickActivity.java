/*
 * Base activity that links each screen's lifecycle to MobclickAgent page tracking, to user-session
 * save and restore through UserSessionManager, and to a LoginGate delegate. onResume records the
 * activity as current in AppUtils2 and then resumes the gate. onActivityResult offers each result
 * to the gate first. Subclasses plug into the login flow through replaceHandler, which swaps the
 * gate's result handler.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils2;
import com.nd.meltelix.util.LoginFlowListener;
import com.nd.meltelix.util.LoginGate;
import com.nd.meltelix.util.LoginResultListener;

abstract class BaseMobclickActivity extends FragmentActivity implements
        LoginFlowListener {

    /**
     * Built from this instance during field initialization, so the gate exists before onCreate
     * runs.
     */
    private final LoginGate delegate = LoginGate.create(this);
    /**
     * A FragmentActivity reference that inner listeners and helpers use wherever a Context is
     * needed.
     */
    protected FragmentActivity activity = this;

    @Override
    public final synchronized LoginResultListener replaceHandler(
            LoginResultListener handler) {
        return this.delegate.swapHandler(handler);
    }

    @Override
    public void onLoginRequired() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // When the gate consumes the result, the superclass is skipped, so FragmentActivity does
        // not dispatch that result to fragments.
        if (!this.delegate.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after the superclass restore, so session fields come back alongside the view state.
        UserSessionManager.INSTANCE.restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AppUtils2.setCurrentActivity(this);
        this.delegate.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Session state is written into the same bundle that onRestoreInstanceState later reads.
        UserSessionManager.INSTANCE.saveState(outState);
    }
}
