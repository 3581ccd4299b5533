/*
 * A single-column popup for choosing a condition from the free_share_condition_arr string array,
 * acting as its own WheelListener. show builds it, stores the caller's listener and opens it with
 * BottomPopupWindow. Completing reports the chosen position counted from 1, together with its
 * label.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.view.wheelview.WheelListener;
import com.nd.meltelix.view.wheelview.WheelView;

import java.util.Arrays;
import java.util.List;

public final class ConditionPicker extends BasePicker implements WheelListener {
	
	/**
	 * Counted from 1, matching the index reported to the listener; -1 means there is no prior
	 * choice.
	 */
	private int selectedIndex = -1;
	private Context context;
	private OnConditionSelectedListener listener;
	private String[] options;
	
	private ConditionPicker(Context context, int selectedIndex) {
		super(context);
		this.context = context;
		this.selectedIndex = selectedIndex;
		
		// Options must be loaded before bindPicker, because bindPicker reads them through
		// getItems.
		options = this.context.getResources().getStringArray(R.array.free_share_condition_arr);
		bindPicker(this);
	}
	
	/**
	 * 显示报名条件选择控件
	 */
	public static void show(Context context, View anchorView, int selectedIndex, OnConditionSelectedListener listener) {
		ConditionPicker view = new ConditionPicker(context, selectedIndex);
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
		left.setText("报名条件");
		
		// A stored position of 3 scrolls to wheel index 2; with none, the first option is shown.
		if (this.selectedIndex != -1)
			columns[0].scrollToIndex(this.selectedIndex - 1);
		else
			columns[0].scrollToIndex(0);
	}

	@Override
	public final boolean canSelect(WheelView... columns) {
		// Wheel index 0 is reported as position 1.
		listener.onConditionSelected(columns[0].getSelectedIndex()+1, columns[0].getSelectedItem());
		return true;
	}

	@Override
	public final int getVisibleCount() {
		return 1;
	}

	@Override
	public final List<String> getItems() {
		return Arrays.asList(options);
	}

}
