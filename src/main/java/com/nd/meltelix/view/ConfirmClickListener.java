/*
 * Confirm-button handler for the behavior picker: it signals dismissal, collects the tags of
 * selected options, and passes them to the callback.
 */
package com.nd.meltelix.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ConfirmClickListener implements View.OnClickListener {

    private final BehaviorSelectListener callback;//接口
    private BehaviorPickerView picker;

    ConfirmClickListener(final BehaviorPickerView activity, final BehaviorSelectListener callback) {
        this.picker = activity;
        this.callback = callback;
    }

    /**
     * Dismissal is signaled before the callback runs, and selection is then read from the same
     * option views.
     */
    @Override
    public void onClick(final View view) {

        //先关闭弹窗
        BehaviorPickerView.notifyDismiss(picker);

        List<Integer> behaviors = new ArrayList<Integer>();
        // With nothing selected the callback gets an empty list, not null.
        for (final View option : picker.options) {
            if (option.isSelected()) {
                Object behavior = option.getTag();
                // Null or non-Integer tags are skipped.
                if(behavior != null && behavior instanceof Integer){
                    behaviors.add((Integer)behavior);
                }
            }
        }

        //确定事件的回调
        if (callback != null)
            callback.onSelected(behaviors);

    }

}
