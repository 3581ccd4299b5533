/*
 * Runnable that stops the label detail list's pull-to-refresh animation. Its body is the same as
 * LabelDetailRefreshEndTask's.
 */
package com.nd.meltelix.fragment;

// 刷新完成处理
final class LabelDetailRefreshDoneTask implements Runnable
{
    private LabelDetailFragment fragment;

    LabelDetailRefreshDoneTask(LabelDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        fragment.refreshListView.onRefreshComplete();
    }
}
