/*
 * Reports a "dynamic_detail" statistic on click and then passes its LabelInfo to the
 * LabelSelectListener2 of the owner that created it, either a WordWrapView or a LabelTagView. The
 * listener is read at click time, so one set after this listener was built is still used.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.util.AppUtils;

final class LabelClickListener implements View.OnClickListener {

    private WordWrapView wordWrapView;
    private LabelTagView labelTagView;
    private final LabelInfo label;

    /**
     * Each constructor sets only one owner; onClick uses wordWrapView when it is non-null,
     * otherwise labelTagView, which must then be non-null.
     */
    LabelClickListener(WordWrapView wordWrapView, LabelInfo label) {
        this.wordWrapView = wordWrapView;
        this.label = label;
    }

    LabelClickListener(LabelTagView labelTagView, LabelInfo label) {
        this.labelTagView = labelTagView;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // 统计
        AppUtils.reportClickEvent("dynamic_detail", "标签");

        // 标签被点击
        LabelSelectListener2 tagListener = this.wordWrapView != null ? this.wordWrapView.tagListener
                : this.labelTagView.listener;
        if (tagListener != null) {
            tagListener.onLabelSelected(this.label);
        }
    }
}
