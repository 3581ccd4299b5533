package com.nd.meltelix.activity;

import android.view.View;

/**
 * Back handler for the tag screen: it finishes first, then hides the keyboard.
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
        AddLabelTagActivity.hideKeyboard(activity);
    }
}
