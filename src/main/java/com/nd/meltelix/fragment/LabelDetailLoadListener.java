/*
 * Reacts to the progress of the label detail page's CountdownGate. Each successful count change
 * stops the pull-to-refresh animation. When the gate finishes, the post adapter is redrawn, any
 * progress dialog is dismissed and a pending refreshTask runs.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

final class LabelDetailLoadListener implements CountdownCallback
{
    private LabelDetailFragment fragment;

    LabelDetailLoadListener(LabelDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFirstCall()
    {

    }

    @Override
    public final void onCountChanged(boolean success)
    {
        if (success)
        {
            fragment.refreshListView.onRefreshComplete();
        }
    }

    @Override
    public final void onFinished()
    {
        fragment.adapter12.notifyDataSetChanged();

        // Dismiss errors are ignored, so a dialog whose window is gone cannot keep refreshTask
        // below from running.
        if (fragment.progressDialog != null)
        {
            // 关闭progress
            try
            {
                fragment.progressDialog.dismiss();
            }
            catch (Exception e)
            {
            }
        }
        // refreshTask, if set, runs last and once. Its errors are swallowed, like the dialog's.
        if (fragment.refreshTask != null)
        {
            try
            {
                fragment.refreshTask.run();
            }
            catch (Exception e)
            {
            }
            // Cleared even when run threw, because the exception is caught before this line.
            fragment.refreshTask = null;
        }
    }
}
