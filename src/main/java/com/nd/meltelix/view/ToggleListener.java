/*
 * Callback that receives the new open state, true when opened and false when closed.
 */
package com.nd.meltelix.view;

public interface ToggleListener {

	public void onToggle(boolean opened);
}
