/*
 * Receives the picked count as a 1-based position and its label.
 */
package com.nd.meltelix.view;

public interface OnCountSelectedListener {
	public void onCountSelected(int index, String name);
}
