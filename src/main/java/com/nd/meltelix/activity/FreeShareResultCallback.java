package com.nd.meltelix.activity;

import android.view.Gravity;

import com.nd.meltelix.R;
import com.nd.meltelix.d.garden.IntResultCallback2;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.FreeShareTipPopup;

/**
 * Interprets the server's integer result for a free-share submission. Code 0 shows a success tick
 * toast and finishes FreeShareActivity. Code 7402 shows a tip popup anchored to the editor with
 * the count-limit text. Any other code shows a failure toast. onFailure and hideLoading both
 * dismiss the activity's progress dialog when it exists.
 */
final class FreeShareResultCallback extends IntResultCallback2 {

    private FreeShareActivity activity;

    FreeShareResultCallback(FreeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResultCode(int resultCode) {
        if (resultCode == 0) {
            ViewUtil.showTickToast(
                    this.activity.activity, "\u5206\u4eab\u6210\u529f\uff01");
            this.activity.finish();
        } else if (resultCode == 7402) {
            new FreeShareTipPopup(this.activity.activity,
                    this.activity.editPost, this.activity.getString(R.string.free_share_count_limit), Gravity.LEFT, null).hideLeftButton(false);
        } else {
            ViewUtil.showToastMessage(
                    this.activity.activity, "\u5206\u4eab\u5931\u8d25\uff01");
        }
    }

    @Override
    public final void onFailure(HttpResult httpResult) {
        super.onFailure(httpResult);
        // The null check covers a submission where the dialog was never created.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        ViewUtil.showToastMessage(this.activity.activity,
                "\u5206\u4eab\u5931\u8d25\uff01");
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        // Runs after the superclass hides its own loading state, so the activity's dialog closes
        // as well.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
