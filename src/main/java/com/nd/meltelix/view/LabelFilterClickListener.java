/*
 * Click handler for the label filter: it hides top.moreText, marks the item through
 * PostItemTop.markDismissed, and re-renders labelTagView from top.post's label list with both
 * trailing flags false.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.View;

final class LabelFilterClickListener implements View.OnClickListener {
    private final Context context;
    private PostItemTop top;

    LabelFilterClickListener(final PostItemTop top, final Context context) {
        this.top = top;
        this.context = context;
    }

    @Override
    public final void onClick(final View v) {
        this.top.moreText.setVisibility(View.GONE);
        PostItemTop.markDismissed(this.top, true);
        this.top.labelTagView.setLabels(this.context, this.top.post.getLabelList(), null, false, false);
    }
}
