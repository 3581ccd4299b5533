/*
 * Stores a context, offsets, a city listener and an anchor view. Each call to show builds a new
 * CityPickerDialog with those offsets and that listener, and opens it with BottomPopupWindow
 * anchored to the stored view.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.View;

public class PopupLauncher {
	
	private final Context context;
	private final int offsetX;
	private final int offsetY;
	private final CitySelectListener listener;
	private final View anchorView;
	
	PopupLauncher(Context context, int offsetX, int offsetY, CitySelectListener listener, View anchorView) {
		this.context = context;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.listener = listener;
		this.anchorView = anchorView;
	}
	
	public void show() {
		CityPickerDialog view = new CityPickerDialog(context, offsetX, offsetY);
		view.setListener(listener);
		
		BottomPopupWindow.show(context, anchorView, view);
	}
}
