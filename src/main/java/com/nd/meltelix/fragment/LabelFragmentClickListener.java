/*
 * Click listener for the group row of the label list. Each click runs a login check, and
 * LabelFragmentPermissionCallback acts on its result.
 */
package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.util.LoginChecker;

final class LabelFragmentClickListener implements View.OnClickListener
{
    LabelFragment fragment;

    private LabelFragmentClickListener(LabelFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored and only selects this overload.
     */
    LabelFragmentClickListener(LabelFragment fragment, byte dummy)
    {
        this(fragment);
    }

    @Override
    public final void onClick(View v)
    {
        LoginChecker.checkLogin(fragment.activity,
                new LabelFragmentPermissionCallback(this));
    }
}
