/*
 * Dialog button listener that only dismisses the dialog; it does not keep the SetActivity passed
 * to the constructor.
 */
package com.nd.meltelix.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
    DismissDialogListener(SetActivity activity)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
