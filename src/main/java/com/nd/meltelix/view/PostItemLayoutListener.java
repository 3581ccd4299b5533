/*
 * A global layout callback that copies a view's current width into its PostItemView owner after
 * each layout pass.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.view.ViewTreeObserver;

final class PostItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	private PostItemView owner;
	private final View view;

	PostItemLayoutListener(PostItemView owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void onGlobalLayout() {
		owner.width = this.view.getWidth();
	}
}
