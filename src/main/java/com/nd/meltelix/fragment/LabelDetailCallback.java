package com.nd.meltelix.fragment;

import com.nd.meltelix.util.LoginCallback;

final class LabelDetailCallback extends LoginCallback
{
    private LabelDetailFragment fragment;

    LabelDetailCallback(LabelDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onLoginResult(boolean result)
    {
        // Data reloads either way. A false result takes reloadData instead of reloadAfterLogin.
        if (result)
        {
            LabelDetailFragment.reloadAfterLogin(fragment);
        }
        else
        {
            LabelDetailFragment.reloadData(fragment);
        }
    }
}
