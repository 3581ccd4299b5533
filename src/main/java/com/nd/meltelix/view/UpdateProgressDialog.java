/*
 * Progress dialog that the user cannot cancel, with this layout and its single progress text as
 * content. create builds the view and wraps it in an AlertDialog. It returns null if anything
 * fails, so callers must check the result. After that, show, setMessage and dismiss act on the
 * dialog and ignore any exception silently.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public final class UpdateProgressDialog extends RelativeLayout {
    private TextView progressText;
    private AlertDialog dialog;

    private UpdateProgressDialog(Context context) {
        super(context);
        this.progressText = (TextView) LayoutInflater.from(context).inflate(R.layout.view_update_progress, this, true).findViewById(R.id.tv_progress);
    }

    public static UpdateProgressDialog create(Activity activity) {
        UpdateProgressDialog updateProgressDialog;
        try {
            updateProgressDialog = new UpdateProgressDialog(activity);
            AlertDialog.Builder builder;
            try {
                builder = new AlertDialog.Builder(activity, R.style.alpha_dialog);
            } catch (Throwable e) {
                // Themed builder unavailable: use the default one with a dark background
                try {
                    builder = new AlertDialog.Builder(activity);
                } catch (Throwable th2) {
                    // If even the plain builder fails, create returns null and the view that was
                    // just built is discarded.
                    return null;
                }
                try {
                    updateProgressDialog.setBackgroundColor(-16777216);
                    updateProgressDialog.progressText.setTextColor(-1);
                } catch (Throwable th3) {
                }
            }
            builder.setView(updateProgressDialog);
            updateProgressDialog.dialog = builder.create();
            // Because the dialog is not cancelable, back presses and outside taps do not close it,
            // and the caller must call dismiss.
            updateProgressDialog.dialog.setCancelable(false);
        } catch (Exception e2) {
            return null;
        }
        return updateProgressDialog;
    }

    public final void show() {
        try {
            // The check makes repeated calls do nothing while the dialog is already showing.
            if (!this.dialog.isShowing()) {
                this.dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public final void setMessage(String text) {
        try {
            progressText.setText(text);
        } catch (Exception e) {
        }
    }

    public final void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
