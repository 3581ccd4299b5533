/*
 * Hosts the post search fragment. After a login it refreshes the fragment's list 250 ms later
 * through PostSearchRefreshRunnable.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.fragment.PullRefreshListFragment;

public class PostSearchActivity extends BaseMobclickActivity {
	@Override
	public final void onLoginRequired() {
		super.onLoginRequired();
		
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
		
		// Nothing happens unless the fragment in R.id.fragment is a PullRefreshListFragment with a
		// list view; the instanceof check also rules out null.
		if (fragment instanceof PullRefreshListFragment) {
			PullToRefreshListView listView = ((PullRefreshListFragment) fragment).getRefreshListView();
			
			if (listView != null) {
				listView.postDelayed(new PostSearchRefreshRunnable(this, listView), 250);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_search);
	}
}
