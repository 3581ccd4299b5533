/*
 * Runs once the user confirms in the popup. It drops that label from the editor's list and redraws
 * the tag view.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.view.ActionCallback;

final class LabelRemoveConfirmListener implements ActionCallback {

    private LabelRemoveListener listener;

    private final LabelInfo label;

    LabelRemoveConfirmListener(LabelRemoveListener listener, LabelInfo label) {
        this.listener = listener;
        this.label = label;
    }

    @Override
    public void onComplete() {
        // remove matches by equals; if nothing matches, the list is unchanged but still redrawn.
        listener.activity.labels.remove(label);
        listener.activity.labelTagView.setLabels(listener.activity.activity, listener.activity.labels, listener.activity.labelNames, true, false);
    }

}
