/*
 * Shows the share view for one waterfall post on tap, using the context, view and share callback
 * captured at construction.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.view.View;

import com.nd.meltelix.view.FreeSharePostCallback;
import com.nd.meltelix.view.FreeSharePostView;

final class WaterfallShareClickListener implements View.OnClickListener {
    private final Context context;
    /**
     * This captured view, not the clicked one, is what gets passed to the share view.
     */
    private final View view;
    private final FreeSharePostCallback shareDialog;

    WaterfallShareClickListener(
            FreeShareWaterfallPostListActivity act,
            Context ctx,
            View v,
            FreeSharePostCallback share) {
        context = ctx;
        view = v;
        shareDialog = share;
    }

    @Override
    public void onClick(View v) {
        // 显示分享界面
        FreeSharePostView.show(context, view, shareDialog);
    }
}
