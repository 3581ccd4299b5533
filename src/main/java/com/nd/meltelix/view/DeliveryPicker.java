/*
 * A single-column popup for choosing a delivery method from the free_share_post_arr string array,
 * acting as its own WheelListener. show builds it, stores the listener and opens it with
 * BottomPopupWindow. Completing reports the chosen position counted from 1, with its label.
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

public final class DeliveryPicker extends BasePicker implements WheelListener {
	
	/**
	 * Counted from 1 like the reported index; -1 means there is no prior choice.
	 */
	private int selectedIndex = -1;
	private String[] options;
	private OnDeliverySelectedListener listener;
	
	private DeliveryPicker(Context context, int selectedIndex) {
		super(context);
		
		// Options are loaded before bindPicker, which reads them through getItems.
		options = context.getResources().getStringArray(R.array.free_share_post_arr);
		this.selectedIndex = selectedIndex;
		
		bindPicker(this);
	}
	
	/**
	 * 显示邮寄方式选择控件
	 */
	public static void show(Context context,View anchorView,int selectedIndex,OnDeliverySelectedListener listener)
	{
		DeliveryPicker view = new DeliveryPicker(context, selectedIndex);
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
		left.setText("邮寄方式");
		
		// A stored position of 2 scrolls to wheel index 1; with none, the first option is shown.
		if (this.selectedIndex != -1)
			columns[0].scrollToIndex(this.selectedIndex - 1);
		else
			columns[0].scrollToIndex(0);
	}

	@Override
	public final boolean canSelect(WheelView... columns) {
		this.listener.onDeliverySelected(columns[0].getSelectedIndex() + 1, columns[0].getSelectedItem());
		return true;
	}

	@Override
	public final int getVisibleCount() {
		return 1;
	}

	@Override
	public final List<String> getItems() {
		return Arrays.asList(this.options);
	}

}
