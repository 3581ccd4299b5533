/*
 * Reacts to a tapped label in the post editor by showing a confirmation popup at the bottom
 * centre. The removal waits for LabelRemoveConfirmListener.
 */
package com.nd.meltelix.activity;

import android.view.Gravity;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.view.CommonPopupWindow;
import com.nd.meltelix.view.LabelSelectListener2;

final class LabelRemoveListener implements LabelSelectListener2 {

    /**
     * Package-visible so the confirm listener can reach the editor's labels and tag view.
     */
    final EditPostActivity activity;

    LabelRemoveListener(EditPostActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onLabelSelected(LabelInfo label) {
    	CommonPopupWindow popupWindow = new CommonPopupWindow(activity.activity, new LabelRemoveConfirmListener(this, label));
        
        popupWindow.showAtLocation(activity.labelTagView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
