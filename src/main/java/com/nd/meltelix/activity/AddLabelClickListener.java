/*
 * Opens AddLabelTagActivity from the post editor for a result under request code 1013.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

final class AddLabelClickListener implements View.OnClickListener {

    private EditPostActivity activity;

    AddLabelClickListener(EditPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, AddLabelTagActivity.class);
        // The chosen label comes back to the editor's onActivityResult tagged with 1013.
        activity.startActivityForResult(intent, 1013);
    }

}
