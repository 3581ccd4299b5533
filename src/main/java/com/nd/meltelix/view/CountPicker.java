/*
 * A single-column popup offering the counts 1 through 20, acting as its own WheelListener. show
 * builds it, stores the caller's listener and opens it with BottomPopupWindow. Completing reports
 * the chosen count as a position from 1 plus its label.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.view.wheelview.WheelListener;
import com.nd.meltelix.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public final class CountPicker extends BasePicker implements WheelListener {
	
	/**
	 * Counted from 1; -1 leaves the wheel where it starts.
	 */
	private int selectedIndex = -1;
	private List<String> items ;
	private OnCountSelectedListener listener;
	
	private CountPicker(Context context, int selectedIndex) {
		super(context);
		this.selectedIndex = selectedIndex;
		
		items = new ArrayList<String>();
		// Labels run from "1" to "20", so wheel index i holds the text of i + 1.
		for (int i = 0; i < 20; i++) {
			items.add(String.valueOf(i+1));
		}
		// Items are built first because bindPicker reads them through getItems.
		bindPicker(this);
	}
	
	/**
	 * 显示份数选择控件
	 */
	public static void show(Context context,View anchorView,int selectedIndex,OnCountSelectedListener listener)
	{
		CountPicker view = new CountPicker(context, selectedIndex);
		view.listener = listener;
		BottomPopupWindow.show(context, anchorView, view);
	}

	@Override
	public final void onSelectionChanged() {
	}

	@Override
	public final void onItemSelected(View wheel, String item) {
	}

	@Override
	public final void decorateItem(TextView left, WheelView... columns) {
		left.setText("份数");
		if(selectedIndex != -1)
		{
			columns[0].scrollToIndex(selectedIndex -1);
		}
	}

	@Override
	public final boolean canSelect(WheelView... columns) {
		WheelView column0 = columns[0];
		// Wheel index 4 is reported as 5 with the label "5".
		listener.onCountSelected(column0.getSelectedIndex()+1, column0.getSelectedItem());
		return true;
	}

	@Override
	public final int getVisibleCount() {
		return 1;
	}

	@Override
	public final List<String> getItems() {
		return items;
	}

}
