/*
 * Callback invoked when the right-hand button of the tip popup is pressed.
 */
package com.nd.meltelix.view;

public interface FreeShareTipListener {
	
	public void onConfirm();
	
}
