/*
 * Click handler for the view action. It first closes the popup through the owner's dismiss
 * listener and then calls onView; each step is skipped when its target is null.
 */
package com.nd.meltelix.view;

import android.view.View;

final class PostViewClickListener implements android.view.View.OnClickListener {
	
	private FreeSharePostView owner;

	private final FreeSharePostCallback callback;

	PostViewClickListener(FreeSharePostView owner, FreeSharePostCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		if (owner.dismissListener != null) {
			owner.dismissListener.onDismiss();
		}
		if (callback != null) {
			callback.onView();
		}
	}

}
