/*
 * When the address update request returns, stores the submitted address in the user session
 * without reading the response text.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.data.UserSessionManager;

final class EditAddressUpdateCallback implements TextCallback {
	private final String address;
	
	EditAddressUpdateCallback(EditAddressActivity activity, String address) {
		this.address = address;
	}
	
	@Override
	public final void onResult(String json) {
		UserSessionManager.INSTANCE.setAddress(this.address);
	}
}
