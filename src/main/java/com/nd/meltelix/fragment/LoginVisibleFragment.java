/*
 * Homepage fragment whose top-right area is visible only while UserSessionManager reports a
 * logged-in user.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.UserSessionManager;

public class LoginVisibleFragment extends HomepageFragment {

    @Override
    protected final void refreshData() {
        topRightLayout.setVisibility(UserSessionManager.INSTANCE.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the session user on every resume, before binding, so a login or logout made on
        // another screen shows on return.
        userInfo = UserSessionManager.INSTANCE.getUserInfo();
        super.bindData();
    }


}
