/*
 * Click handler for the all action. It first closes the popup through the owner's dismiss listener
 * and then calls onAll; each step is skipped when its target is null.
 */
package com.nd.meltelix.view;

import android.view.View;

final class PostAllClickListener implements android.view.View.OnClickListener {
	
	private FreeSharePostView owner;

	private final FreeSharePostCallback callback;

	PostAllClickListener(FreeSharePostView owner, FreeSharePostCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		if (owner.dismissListener != null) {
			owner.dismissListener.onDismiss();
		}
		if (callback != null) {
			callback.onAll();
		}
	}

}
