/*
 * Handles the save button on the address editor. It trims and validates the text, closes the
 * screen when the address is unchanged, and otherwise calls EditAddressActivity.saveAddress, but
 * only after a network check passes.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.ViewUtil;

final class EditAddressSaveListener implements OnClickListener {
	private EditAddressActivity activity;
	private final EditText addressEdit;
	
	EditAddressSaveListener(EditAddressActivity activity, EditText addressEdit) {
		this.activity = activity;
		this.addressEdit = addressEdit;
	}
	
	@Override
	public final void onClick(View view) {
		String address = this.addressEdit.getText().toString().trim();
		if(TextUtils.isEmpty(address)) {
			// Clearing the field also removes whitespace-only input, because trimming a string of
			// spaces leaves it empty.
			this.addressEdit.setText("");
			ViewUtil.showToastResource(this.activity.activity, R.drawable.icon_toast, R.string.address_cannot_be_empty);
		} else {
			// Comparing against the session's stored address skips a request when nothing changed.
			if(address.equals(UserSessionManager.INSTANCE.getAddress())) {
				this.activity.finish();
				return;
			}

			if (!ViewUtil.checkNetwork(this.activity.activity)) {
				return;
			}

			EditAddressActivity.saveAddress(this.activity, address);
		}

	}
}
