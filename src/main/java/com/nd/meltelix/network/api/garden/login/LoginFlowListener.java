/*
 * Decorates a PageActionListener to drive the login UI. onDismiss marks the start and shows a
 * progress dialog, onSelect handles failure, onRefresh handles success, and onReset closes the
 * dialog. Each hook is guarded by its own AtomicBoolean, so it runs at most once per instance, and
 * onReset only acts after a success or failure has been recorded. Success also sends a login point
 * event and requests push counts. The wrapped callback receives each hook after the local
 * handling.
 */
package com.nd.meltelix.network.api.garden.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.R;
import com.nd.meltelix.callback.PageActionListener;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.PointAddRequest;
import com.nd.meltelix.util.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class LoginFlowListener implements PageActionListener {

    /**
     * One-shot latches: each starts true, and getAndSet(false) lets the matching hook run once
     * even if several handler callbacks reach it.
     */
    private final AtomicBoolean startPending = new AtomicBoolean(true);
    private final AtomicBoolean finishPending = new AtomicBoolean(true);
    private final AtomicBoolean successPending = new AtomicBoolean(true);
    private final AtomicBoolean failurePending = new AtomicBoolean(true);
    /**
     * Set by either outcome; until then onReset is ignored, so a transport finish that comes
     * before the outcome cannot close the dialog.
     */
    private final AtomicBoolean resultReceived = new AtomicBoolean(false);

    private final PageActionListener callback;
    private final Activity activity;

    /**
     * Null when there is no activity or when showing the dialog threw; onReset relies on its catch
     * to cover that.
     */
    private ProgressDialog progressDialog;

    private LoginFlowListener(final Activity activity, final PageActionListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static PageActionListener wrap(final Context context, final PageActionListener callback) {
        // Reusing an existing LoginFlowListener keeps its latches, so wrapping twice cannot show
        // two dialogs or report twice; a non-Activity context yields a listener with no toasts or
        // dialog.
        LoginFlowListener loginFlowListener = callback instanceof LoginFlowListener ? (LoginFlowListener) callback : null;
        if (loginFlowListener == null) {
            final Activity activity = context instanceof Activity ? (Activity) context : null;
            loginFlowListener = new LoginFlowListener(activity, callback);
        }
        return loginFlowListener;
    }

    @Override
    public final void onSelect(final int failureCode) {
        if (this.failurePending.getAndSet(false)) {
            // The session is logged out before the wrapped callback hears of the failure.
            UserSessionManager.INSTANCE.logout(false);
            // Recording the outcome first lets the onReset call below close the dialog, so the
            // callback gets onReset before onSelect.
            this.resultReceived.set(true);
            onReset();
            // Without an activity the message is just the code as text, e.g. "-200" for a code of
            // -200, because no string resources can be read.
            String message = String.valueOf(failureCode);
            if (this.activity != null) {
                message = AppUtils.getPrefixedString(this.activity, failureCode, this.activity.getString(R.string.login_failure));
                Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
            }
            Log.e("Login", "login-failure:failureCode=" + failureCode + ",messageCn=" + message);
            if (this.callback != null) {
                this.callback.onSelect(failureCode);
            }
        }
    }

    @Override
    public final void onRefresh() {
        if (this.successPending.getAndSet(false)) {
            // Same ordering as the failure path: the dialog closes and the callback's onReset runs
            // before its onRefresh.
            this.resultReceived.set(true);
            onReset();
            if (this.activity != null) {
                Toast.makeText(this.activity, R.string.login_success, Toast.LENGTH_SHORT).show();
            }
            if (this.callback != null) {
                this.callback.onRefresh();
            }
            // The login point event and the push count request are sent only when the session
            // reports a logged-in user.
            if (UserSessionManager.INSTANCE.isLoggedIn()) {
                Context context = activity;
                // Falls back to the application instance when the listener was built without an
                // activity.
                if (context == null) {
                    context = MelteLixApp.getInstance();
                }
                try {
                    final long userId = UserSessionManager.INSTANCE.getUserId();
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("destuserid", userId);
                    jsonObject.put("event", "login");
                    final JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("foreignid", 0L);
                    jsonObject.put("params", jsonObject2);
                    final PointAddRequest pointAddRequest = new PointAddRequest();
                    pointAddRequest.execute(context,null, RpcRequests.buildSignedParams("point/add", jsonObject), new PointAddHandler());
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                LoginRequest.requestNpush(context);
            }
        }
    }

    @Override
    public final void onDismiss() {
        // Runs once per listener; the dialog is shown only when an activity is present.
        if (startPending.getAndSet(false)) {
            if (this.activity != null) {
                final String loginingValue = this.activity.getString(R.string.logining);
                // show login progress dialog
                try {
                    progressDialog = ProgressDialog.show(this.activity, null, loginingValue);
                } catch (Exception ignore) {
                }
            }
            if (this.callback != null) {
                this.callback.onDismiss();
            }
        }
    }

    @Override
    public final void onReset() {
        // Both conditions are needed: the outcome must be known, and the finish must not have run
        // yet.
        if (resultReceived.get() && this.finishPending.getAndSet(false)) {
            try {
                // progressDialog may be null here; the resulting exception is swallowed so the
                // callback is still notified.
                this.progressDialog.dismiss();
            } catch (Exception ignore) {
            }
            if (this.callback != null) {
                this.callback.onReset();
            }
        }
    }
}
