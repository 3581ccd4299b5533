/*
 * Finishes the whole hosting activity, not just the fragment, when the bound view is clicked; the
 * activity is read from the fragment at click time.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private UserMarkIntroduceFragment fragment;

	CloseClickListener(UserMarkIntroduceFragment userMarkIntroduceFragment) {
        fragment = userMarkIntroduceFragment;
    }

	@Override
	public final void onClick(final View v) {
		fragment.activity.finish();
	}
}
