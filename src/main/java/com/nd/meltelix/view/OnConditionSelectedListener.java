/*
 * Receives the picked condition as a 1-based position and its label.
 */
package com.nd.meltelix.view;

public interface OnConditionSelectedListener {
	public void onConditionSelected(int index ,String name);
}
