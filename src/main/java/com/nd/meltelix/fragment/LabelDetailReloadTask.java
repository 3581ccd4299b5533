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
        // Wraps reloadData so it can be posted or scheduled.
        LabelDetailFragment.reloadData(fragment);
    }
}
