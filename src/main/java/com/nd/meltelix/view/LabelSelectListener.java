/*
 * Opens LabelDetailActivity for a label picked in a post item, passing the LabelInfo as the
 * "label_info" extra. The intent is built from the item's context but started from the context
 * given at construction.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;

import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.data.structure.LabelInfo;

final class LabelSelectListener implements LabelSelectListener2 {
    private final Context context;
    private PostItemTop top;

    LabelSelectListener(final PostItemTop top, final Context context) {
        this.top = top;
        this.context = context;
    }

    @Override
    public final void onLabelSelected(final LabelInfo info) {
        Intent intent = new Intent(this.top.getContext(), LabelDetailActivity.class);
        intent.putExtra("label_info", info);
        this.context.startActivity(intent);
    }
}
