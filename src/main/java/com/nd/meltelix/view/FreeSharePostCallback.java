/*
 * Callback with one method for each action in the free-share post menu.
 */
package com.nd.meltelix.view;

public interface FreeSharePostCallback {
	
	public void onAll();
	
	public void onSubmit();
	
	public void onApply();
	
	public void onView();
	
}
