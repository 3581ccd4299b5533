/*
 * Button counterpart of the editor action listener: each click calls
 * PrivateMessageEditSender.sendInput for the same sender.
 */
package com.nd.meltelix.view;

import android.view.View;

final class PrivateMessageSendClickListener implements View.OnClickListener {
	private PrivateMessageEditSender sender;

	PrivateMessageSendClickListener(PrivateMessageEditSender sender) {
		this.sender = sender;
	}

	@Override
	public final void onClick(final View v) {
		PrivateMessageEditSender.sendInput(sender);
	}
}
