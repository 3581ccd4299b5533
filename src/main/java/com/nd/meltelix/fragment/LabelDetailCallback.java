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
    public final void onLoginResult(boolean justLoggedIn)
    {
        // A fresh login (true) reloads the page first and opens the post editor afterwards
        // (through refreshTask). Already logged in (false), the editor opens at once.
        if (justLoggedIn)
        {
            LabelDetailFragment.reloadWithProgress(fragment);
        }
        else
        {
            LabelDetailFragment.startEditPost(fragment);
        }
    }
}
