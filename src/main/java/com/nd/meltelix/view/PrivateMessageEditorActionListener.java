/*
 * Sends the private message input through PrivateMessageEditSender.sendInput on every editor
 * action, whatever the actionId. It returns true so the action counts as handled.
 */
package com.nd.meltelix.view;

import android.view.KeyEvent;
import android.widget.TextView;

final class PrivateMessageEditorActionListener implements TextView.OnEditorActionListener {
	private PrivateMessageEditSender sender;

	PrivateMessageEditorActionListener(PrivateMessageEditSender sender) {
		this.sender = sender;
	}

	@Override
	public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		PrivateMessageEditSender.sendInput(sender);
		return true;
	}
}
