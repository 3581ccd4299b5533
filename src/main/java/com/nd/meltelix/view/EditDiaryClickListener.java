/*
 * Handles the edit choice of the diary option popup: it logs a click event, closes the popup
 * through its dismiss listener, then calls onEdit on the diary callback.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class EditDiaryClickListener
        implements View.OnClickListener {

    private final OnDiaryEditListener callback;
    private DiaryEditOptionPopupView owner;

    EditDiaryClickListener(DiaryEditOptionPopupView parent, OnDiaryEditListener callback) {
        super();
        this.owner = parent;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.reportClickEvent("diary_manage", "编辑成长日记");
        // The popup is closed before onEdit runs, and a null dismiss listener or callback only
        // skips that step.
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }

        if (callback != null) {
            callback.onEdit();
        }
    }
}
