/*
 * Click handler that clears the text of an EditShortPersonalInfo's contentEdit field.
 */
package com.nd.meltelix.view;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {

	private EditShortPersonalInfo info;

	ClearTextClickListener(final EditShortPersonalInfo view) {
		this.info = view;
	}

	@Override
	public final void onClick(final View v) {
		info.contentEdit.setText("");
	}

}
