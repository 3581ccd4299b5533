package com.nd.meltelix.activity;

import android.view.View;

/**
 * Back handler for the tag screen: it finishes first, then calls access$1600 with the same
 * activity twice.
 */
final class AddLabelTagBackListener implements View.OnClickListener
{
    private AddLabelTagActivity activity;

    AddLabelTagBackListener(AddLabelTagActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
        AddLabelTagActivity.access$1600(activity, this.activity);
    }
}
