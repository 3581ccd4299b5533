/*
 * Cancel handler for PlantEditPopup that logs a click event under plant_manage, then calls the
 * popup's dismiss listener if one is set.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class CancelClickListener3 implements View.OnClickListener {

    private PlantEditPopup parent;

    CancelClickListener3(PlantEditPopup popup) {
        parent = popup;
    }

    @Override
    public void onClick(View v) {
        AppUtils.reportClickEvent("plant_manage", "取消");
        // The popup's dismissListener field is read at click time, so a listener set after
        // construction is still used.
        if (parent.dismissListener != null) {
            parent.dismissListener.onDismiss();
        }
    }
}
