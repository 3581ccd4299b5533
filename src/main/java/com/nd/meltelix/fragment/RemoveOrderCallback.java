/*
 * Tracks one order-removal request. showLoading opens a progress dialog and hideLoading dismisses
 * it. A zero result code posts a RemoveOrderEvent for the order on the default EventBus, while any
 * other code or a request failure shows a toast. The order list is not changed here; the change
 * travels through the event.
 */
package com.nd.meltelix.fragment;

import android.app.ProgressDialog;

import com.nd.meltelix.data.structure.FreeShareOrder;
import com.nd.meltelix.d.garden.IntResultCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import de.greenrobot.event.EventBus;

final class RemoveOrderCallback extends IntResultCallback {

    private FreeShareEnrollListFragment fragment;
    private final FreeShareOrder order;
    /**
     * This is set by showLoading and read by hideLoading, and it stays null if the dialog could
     * not be shown.
     */
    private ProgressDialog progressDialog;

    RemoveOrderCallback(FreeShareEnrollListFragment fragment, FreeShareOrder order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public final void onResultCode(int resultCode) {
        // Zero is the only code treated as success.
        if (resultCode == 0) {
            EventBus.getDefault().post(new RemoveOrderEvent(this.order));
        } else {// Show a warn.
            // The toast text is built from the result code and the fallback text.
            String message = AppUtils.getPrefixedString(fragment.activity, resultCode, "操作失败");
            ViewUtil.showToastMessage(fragment.activity, message);
        }
    }

    @Override
    public final void onFailure(HttpResult result) {
        // The HTTP result is not inspected, so every failure shows the same text.
        String message = "请求失败";
        ViewUtil.showToastMessage(fragment.activity, message);
    }

    @Override
    public final void showLoading() {
        // Create a progress dialog.
        do {
            try {
                // ProgressDialog.show can throw if the activity can no longer show windows; the
                // exception is swallowed and no dialog is kept.
                this.progressDialog = ProgressDialog.show(fragment.activity, "", "正在移除... ");
            } catch (Exception e) {
                break;
            }
        } while (false);
    }

    @Override
    public final void hideLoading() {
        do {
            try {
                final ProgressDialog dialog = this.progressDialog;
                // If showLoading failed, the field is null and dismiss throws; the catch turns
                // that into a no-op.
                dialog.dismiss();
            } catch (Exception e) {
                break;
            }
        } while (false);
    }
}
