/*
 * Callback telling a listener which of two header options was picked, first or second.
 */
package com.nd.meltelix.view;

public interface CommonHeadSwitchCallback  {
	
	public void onSecondSelected();
	
	public void onFirstSelected();
}
