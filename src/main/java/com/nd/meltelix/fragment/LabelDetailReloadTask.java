package com.nd.meltelix.fragment;

final class LabelDetailReloadTask implements Runnable
{
    private LabelDetailFragment fragment;

    LabelDetailReloadTask(LabelDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        // Run once a reload has finished: opens the post editor for the label.
        LabelDetailFragment.startEditPost(fragment);
    }
}
