/*
 * When the clear-cache dialog is confirmed, shows a progress dialog on the settings activity,
 * starts a ClearCacheTask on a new thread and dismisses the dialog. The task reports its outcome
 * back through the activity's handler.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class ClearCacheDialogListener implements DialogInterface.OnClickListener
{
    SetActivity activity;

    ClearCacheDialogListener(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // The progress dialog is created once and kept on SetActivity, so later confirmations
            // reuse it. A failure while showing it is swallowed, so the clearing still starts.
            if (activity.progressDialog == null)
            {
                String test = "正在清除缓存，请稍候...";
                activity.progressDialog = ProgressDialog.show(activity.activity, null, test);
            }
            else
                activity.progressDialog.show();
        }
        catch (Exception e)
        {
        }
        new Thread(new ClearCacheTask(this)).start();
        dialog.dismiss();
    }
}
