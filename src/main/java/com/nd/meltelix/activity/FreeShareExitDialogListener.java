/*
 * Dialog click handler that finishes FreeShareActivity. The dialog and the button index are
 * ignored, so any button it is attached to closes the screen.
 */
package com.nd.meltelix.activity;

import android.content.DialogInterface;

final class FreeShareExitDialogListener implements DialogInterface.OnClickListener {

    private FreeShareActivity activity;

    FreeShareExitDialogListener(FreeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
