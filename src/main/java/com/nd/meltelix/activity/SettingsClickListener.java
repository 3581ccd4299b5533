/*
 * Click listener for the settings update entry; it chooses its action from the activity's
 * checkState.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

import com.umeng.update.UmengDialogButtonListener;

final class SettingsClickListener implements View.OnClickListener
{
    private SetActivity activity;

    SettingsClickListener(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // State 0 forces the update dialog with no button listener. State 1 shows a toast with the
        // text currently in updateView. Any other value, such as 2 or -1, starts a new
        // checkUpdate.
        switch (this.activity.checkState.get())
        {
            case 0:
                ViewUtil.forceUpdate(this.activity.activity, (UmengDialogButtonListener) null);
                return;
            case 1:
                ViewUtil.showTickToast(this.activity.activity, this.activity.updateView.getText().toString());
                return;
            default:
                this.activity.checkUpdate();
        }
    }
}
