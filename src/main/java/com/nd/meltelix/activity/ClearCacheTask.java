/*
 * Worker run on its own thread that clears the activity's cache directory and, on success, the
 * search history. It then posts the outcome to the activity's handler.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.SearchHistory;
import com.nd.meltelix.data.UserSessionManager;

import com.common.util.CacheUtils;

final class ClearCacheTask implements Runnable
{
    private ClearCacheDialogListener listener;

    ClearCacheTask(ClearCacheDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        // The search history is cleared only after the directory clear succeeds. Message 1 follows
        // a successful clear and 0 a failed one.
        if (CacheUtils.clearDirectory(this.listener.activity.cacheDir))
        {
            UserSessionManager.INSTANCE.getSearchHistory();
            SearchHistory.clearAllHistory();
            this.listener.activity.handler.sendEmptyMessage(1);
        }
        else
            this.listener.activity.handler.sendEmptyMessage(0);
    }
}
