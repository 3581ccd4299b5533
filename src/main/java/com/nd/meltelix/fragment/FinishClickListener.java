/*
 * A click on any view this listener is attached to finishes the activity that hosts the
 * enroll-list fragment.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    private FreeShareEnrollListFragment fragment;

    FinishClickListener(FreeShareEnrollListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.activity.finish();
    }
}
