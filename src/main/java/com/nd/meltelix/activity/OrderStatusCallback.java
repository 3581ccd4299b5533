package com.nd.meltelix.activity;

import android.view.Gravity;

import com.nd.meltelix.d.garden.FinalResultCodeListener;
import com.nd.meltelix.data.enums.EnrollStatus;
import com.nd.meltelix.view.FreeShareTipPopup;

/**
 * Handles the result of the share finish request.
 */
final class OrderStatusCallback extends FinalResultCodeListener
{
    private SinglePostDetailAdapter adapter;

    OrderStatusCallback(SinglePostDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onResultCode(int code) {
        // On 0 the status becomes FINISHED, so the bottom view redraws and a later apply tap
        // matches neither branch of applyFreeShare.
        if (code == 0) {
            adapter.freeShare.status = EnrollStatus.FINISHED.code;
            adapter.activity.adapter.notifyDataSetChanged();
        }
        else if (code == 7405) {
            FreeShareTipPopup tipPopup =
                    new FreeShareTipPopup(adapter.activity.activity, adapter.activity.rootView, "订单状态异常", Gravity.CENTER, null);
        }
    }
}
