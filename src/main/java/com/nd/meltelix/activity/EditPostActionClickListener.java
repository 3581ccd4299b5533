/*
 * Passes the click to the post editor's confirmExit, which decides whether to leave.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class EditPostActionClickListener implements View.OnClickListener {

    private EditPostActivity activity;

    EditPostActionClickListener(EditPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmExit();
    }

}
