/*
 * Receives the picked delivery method as a 1-based position and its label.
 */
package com.nd.meltelix.view;

public interface OnDeliverySelectedListener {
	public void onDeliverySelected(int index, String name);
}
