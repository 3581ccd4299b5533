package com.nd.meltelix.fragment;

import com.nd.meltelix.util.LoginCallback;

final class LabelFragmentPermissionCallback extends LoginCallback
{
    private LabelFragmentClickListener parent;

    LabelFragmentPermissionCallback(LabelFragmentClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn)
    {
        if (!justLoggedIn)
        {
            // The group detail opens only on a false result. A true result does nothing here. The
            // group is read at this moment.
            LabelFragment.openGroupDetail(parent.fragment,
                    parent.fragment.group);
        }
    }
}
