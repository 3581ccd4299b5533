/*
 * Handles the result of a free-share apply request started by applyFreeShare. It shows a progress
 * dialog while the request runs and maps the result code to a tip popup. On code 0 it also marks
 * the share enrolled on the adapter and refreshes the list, so the bottom view redraws with the
 * new status.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.view.Gravity;

import com.nd.meltelix.R;
import com.nd.meltelix.d.garden.ResultCodeListener;
import com.nd.meltelix.data.enums.EnrollStatus;
import com.nd.meltelix.view.FreeShareTipPopup;

final class FreeShareApplyCallback extends ResultCodeListener
{
    /**
     * Stays null until showLoading succeeds.
     */
    private ProgressDialog progressDialog;
    private SinglePostDetailAdapter adapter;

    FreeShareApplyCallback(SinglePostDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void showLoading()
    {
        // A failure to show the dialog is swallowed, so the request goes on without a loading
        // indicator.
        try {
            progressDialog = ProgressDialog.show(adapter.activity.activity, null, "申请中...");
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void hideLoading()
    {
        // The catch also covers a null dialog left behind by a failed showLoading.
        try {
            progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResultCode(int code) {
        FreeShareTipPopup tipPopup = null;
        // Each listed code builds one popup from a string resource or a literal. Any other code
        // leaves tipPopup null, and nothing is shown.
        if (code == 0) {
            tipPopup = new FreeShareTipPopup(adapter.activity.activity, this.adapter.activity.rootView, adapter.activity.getString(R.string.free_share_apply_success), Gravity.LEFT, null);
            // After success the status is ENROLLED, so the next apply goes down the confirmation
            // path in applyFreeShare.
            adapter.freeShare.status = EnrollStatus.ENROLLED.code;
            adapter.activity.adapter.notifyDataSetChanged();
        } else if (code == 7403) {
            tipPopup = new FreeShareTipPopup(adapter.activity.activity, this.adapter.activity.rootView, "您已报名", Gravity.CENTER, null);
        } else if (code == 7404) {
            tipPopup =
                    new FreeShareTipPopup(adapter.activity.activity, adapter.activity.rootView, adapter.activity.getString(R.string.free_share_tv_limit), Gravity.CENTER, null);
        } else if (code == 7406) {
            // condition is read as one-based: condition 1 selects the first array entry and
            // condition 2 the second. The chosen entry fills the placeholder in the failure
            // message.
            String[] stringArray = adapter.activity.getResources().getStringArray(R.array.free_share_condition_arr);
            tipPopup =
                    new FreeShareTipPopup(adapter.activity.activity, adapter.activity.rootView, String.format(adapter.activity.getString(R.string.free_share_get_fail), stringArray[adapter.freeShare.condition - 1]), Gravity.LEFT, null);
        } else if (code == 7408) {
            tipPopup =
                    new FreeShareTipPopup(adapter.activity.activity, adapter.activity.rootView, adapter.activity.getString(R.string.free_share_get_day_limit), Gravity.CENTER, null);
        }
        // Only a popup created above gets hideLeftButton(false).
        if (tipPopup != null) {
            tipPopup.hideLeftButton(false);
        }
    }
}
