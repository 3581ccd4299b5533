/*
 * Back button listener that finishes the praise activity.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class PraiseBackListener implements View.OnClickListener
{
    private PraiseActivity activity;

    PraiseBackListener(PraiseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
