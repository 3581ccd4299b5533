/*
 * Drives the progress dialog while FreeShareActivity uploads pictures, then submits the share.
 * onLoadStart creates or reshows the activity's progressDialog, and onProgress updates its message
 * for each picture. onUrlsLoaded joins the returned ids and calls submitShare. onLoadEnd
 * re-enables the submit area, dismisses the dialog and shows a fixed toast. Dialog calls sit in
 * try blocks, so an exception from the dialog does not stop the flow.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.callback.PageLoadListener;

import java.util.List;

final class FreeShareUploadListener implements PageLoadListener {

    private FreeShareActivity activity;
    private final String content;

    FreeShareUploadListener(FreeShareActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final void onLoadStart() {
        try {
            // The dialog is stored on the activity, reused across submissions and dismissed there
            // by FreeShareResultCallback.
            if (this.activity.progressDialog == null) {
                this.activity.progressDialog = ProgressDialog.show(
                        this.activity.activity, null, "\u53d1\u9001\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
            } else if (!this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onProgress(int index, int totalCount) {
        try {
            // A single picture keeps the generic sending text.
            if (index == 0 && totalCount == 1) {
                this.activity.progressDialog.setMessage("\u53d1\u9001\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
                return;
            }
            // The index is zero-based, so index 2 of 5 displays as 3/5.
            this.activity.progressDialog.setMessage(String.format("\u6b63\u5728\u4e0a\u4f20 %d/%d ...",
                    new Object[] {
                            Integer.valueOf(index + 1), Integer.valueOf(totalCount)
                    }));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onUrlsLoaded(List picIds) {
        try {
            this.activity.progressDialog.setMessage("\u53d1\u9001\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
        } catch (Exception e) {
        }
        // Picture ids joined as a comma-terminated list
        String picIdStr = "";
        // For example, ids 12 and 34 become "12,34,". A null or empty list leaves the string
        // empty, and submitShare still runs.
        if (picIds != null && picIds.size() > 0) {
            for (Object id : picIds) {
                picIdStr = new StringBuilder(String.valueOf(picIdStr)).append(id)
                        .append(",")
                        .toString();
            }
        }
        this.activity.submitShare(this.content, picIdStr);
    }

    @Override
    public final void onLoadEnd() {
        // Re-enabled first, so the button works again even if the dismiss below throws.
        this.activity.headView.setRightArea1Enabled(true);
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        Toast.makeText(this.activity.activity, "\u7167\u7247\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }
}
