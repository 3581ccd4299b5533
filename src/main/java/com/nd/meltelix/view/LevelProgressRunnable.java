/*
 * Applies a prepared set of LinearLayout params to the bodyImage of a LevelProgressBar when run,
 * which makes that image lay itself out again with the new params.
 */
package com.nd.meltelix.view;

import android.widget.LinearLayout;

/**
 * 更新进度条的布局参数
 */
final class LevelProgressRunnable implements Runnable
{
    private LevelProgressBar progressBar;
    private final LinearLayout.LayoutParams layoutParams;

    LevelProgressRunnable(LevelProgressBar progressBar,
            LinearLayout.LayoutParams layoutParams)
    {
        this.progressBar = progressBar;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run()
    {
        this.progressBar.bodyImage.setLayoutParams(layoutParams);
    }
}
