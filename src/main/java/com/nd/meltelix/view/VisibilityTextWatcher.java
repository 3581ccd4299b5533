/*
 * Shows the clear button while the text field has content and hides it when the field is empty,
 * checking on each text change.
 */
package com.nd.meltelix.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class VisibilityTextWatcher implements TextWatcher {

	VisibilityTextWatcher(final EditShortPersonalInfo textfield, final View btnClear) {
		this.btnClear = btnClear;
	}


	@Override
	public final void afterTextChanged(final Editable s) {
	}


	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}


	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// GONE rather than INVISIBLE, so the button frees its space when there is nothing to
		// clear.
		btnClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
	}


	private final View btnClear;

}
