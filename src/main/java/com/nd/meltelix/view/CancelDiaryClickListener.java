/*
 * Handles the cancel button of the diary option popup: it logs a click event, then notifies the
 * popup's dismiss listener if one is set.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class CancelDiaryClickListener
        implements View.OnClickListener {

    private DiaryEditOptionPopupView owner;

    CancelDiaryClickListener(DiaryEditOptionPopupView parent) {
        super();
        this.owner = parent;
    }

    @Override
    public void onClick(View view) {
        AppUtils.reportClickEvent("diary_manage", "取消");
        // The listener is read from the owner at click time, so it may be set after this object is
        // built.
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }
    }
}
