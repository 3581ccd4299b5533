/*
 * Runnable that ends the label detail list's pull-to-refresh state by calling onRefreshComplete.
 * Its body matches LabelDetailRefreshDoneTask.
 */
package com.nd.meltelix.fragment;

// 刷新结束的task，停止刷新
final class LabelDetailRefreshEndTask implements Runnable
{
    private LabelDetailFragment fragment;

    LabelDetailRefreshEndTask(LabelDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        fragment.refreshListView.onRefreshComplete();
    }
}
