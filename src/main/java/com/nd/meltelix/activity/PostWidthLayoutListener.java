/*
 * Copies the view's width into the activity's loadState on every global layout. The adapter passes
 * loadState to the header's bindPost, so any later header bind uses the last measured width.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.view.ViewTreeObserver;

final class PostWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private SinglePostDetailActivity activity;
    private final View view;

    PostWidthLayoutListener(SinglePostDetailActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout()
    {
        this.activity.loadState = this.view.getWidth();
    }
}
