/*
 * Free-share search screen whose content comes entirely from its layout. After the base class
 * handles a login requirement, it refreshes the list fragment in that layout.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.fragment.PullRefreshListFragment;

/**
 * 免费分享中的搜索
 */
public class FreeShareSearchActivity extends BaseMobclickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_share_search);
    }

    @Override
    public final void onLoginRequired() {
        super.onLoginRequired();

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragment);
        // Acts only when the fragment with id fragment is a PullRefreshListFragment and its list
        // view exists. The refresh task is then posted on that view 250 ms later.
        if (fragment instanceof PullRefreshListFragment) {
            PullRefreshListFragment listFragment = (PullRefreshListFragment) fragment;
            PullToRefreshListView refreshListView = listFragment.getRefreshListView();
            if (refreshListView != null)
                refreshListView.postDelayed(new FreeShareSearchRefreshTask(this, refreshListView), 250);
        }
    }
}
