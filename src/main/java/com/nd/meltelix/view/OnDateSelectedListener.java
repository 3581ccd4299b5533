/*
 * Receives a picked date as year, two-digit month and two-digit day strings.
 */
package com.nd.meltelix.view;

public interface OnDateSelectedListener {
	public void onDateSelected(String year, String month, String day);
}
