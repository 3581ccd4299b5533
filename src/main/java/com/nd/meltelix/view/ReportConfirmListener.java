/*
 * Called when the user taps the submit button of the report popup.
 */
package com.nd.meltelix.view;

public interface ReportConfirmListener {
	void onConfirm();
}
