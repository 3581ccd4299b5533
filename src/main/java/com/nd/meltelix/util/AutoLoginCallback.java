/*
 * Turns the outcome of an automatic login attempt into calls on a LoginCallback. A successful
 * attempt (onRefresh) reports justLoggedIn as true. A failure (onSelect) either opens the login
 * page directly for silent callbacks or shows a confirmation dialog. The dialog is gated by the
 * shared LoginChecker.dialogAllowed flag, which DismissCallbackListener sets back to true, so only
 * one such dialog appears at a time. onDismiss and onReset only log.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.PageActionListener;
import com.nd.meltelix.network.request.RequestSpec;

final class AutoLoginCallback implements PageActionListener {

    private final String logPrefix;
    private final LoginCallback callback;
    private final Context context;

    AutoLoginCallback(final String logPrefix, final LoginCallback callback, 
            final RequestSpec request, final Context context) {
        this.logPrefix = logPrefix;
        this.callback = callback;
        this.context = context;
    }


    @Override
    public final void onRefresh() {
        Log.d("LoginCheck", logPrefix + "auto login onSuccess(), then go ahead.");
        if (callback != null) {
            callback.onLoginResult(/* justLoggedIn */true);
        }
    }


    @Override
    public final void onSelect(int position) {

        // LoginChecker.autoLogin passes -2 when the network is unavailable and -1 when starting
        // the login request throws; position is only logged here.
        Log.d("LoginCheck", logPrefix + "auto login onFailure(" + position + "), then show dlg.");

        // A dialog or login page needs an Activity, so an application Context or a null callback
        // ends here with a log line only, and the callback hears nothing.
        if (context == null || callback == null || !(context instanceof Activity)) {
            Log.d("LoginCheck", logPrefix + "the ctx is not a Activity, show dlg fail.");
        } else {
            final Activity activity = (Activity) context;
            if (callback.isSilent()) {
                // Silent callbacks skip the dialog entirely; with canGoLogin left at its
                // LoginCallback default of false, nothing further happens.
                if (callback.canGoLogin()) {
                    LoginChecker.showLoginPage(/* activity */activity, /* handler */null, /* loginResultListener */callback);
                }
            } else {
                final String tip = context.getResources().getString(R.string.confirm_go_login_now);
                final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle(R.string.tip);
                dialog.setMessage(tip);

                dialog.setPositiveButton(R.string.go_login_now,
                        new LoginClickListener(activity, callback));

                dialog.setNegativeButton(R.string.cancel, null);

                final AlertDialog d = dialog.create();
                // onDialogBlocked is also called by ShowCallbackListener once the dialog appears,
                // so the callback gets it whether the dialog is shown or refused.
                d.setOnShowListener(new ShowCallbackListener(callback));
                d.setOnDismissListener(new DismissCallbackListener(callback));

                // 同一时间只允许显示一个对话框
                if (LoginChecker.dialogAllowed.getAndSet(false)) {
                    d.show();
                } else {
                    if (callback != null) {
                        callback.onDialogBlocked();
                    }
                }

            }

        }
    }

    @Override
    public final void onDismiss() {
        Log.d("LoginCheck", logPrefix + "auto login onStart().");
    }


    @Override
    public final void onReset() {
        Log.d("LoginCheck", logPrefix + "auto login onFinish().");
    }


}
