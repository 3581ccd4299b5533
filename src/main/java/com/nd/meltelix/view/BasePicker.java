/*
 * A popup view with up to four wheel columns, a title and a complete button, all taken from one
 * inflated layout. A subclass passes a WheelListener to bindPicker. The listener's visible count
 * decides how many columns are shown, its items fill them, and its decorateItem then sets the
 * title and the starting positions. Pressing complete hands the same columns back to the
 * listener's canSelect through PickerCompleteListener, which then calls the dismiss listener. The
 * package-private fields are read by that click handler.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.wheelview.WheelListener;
import com.nd.meltelix.view.wheelview.WheelView;

import java.util.List;

public class BasePicker extends LinearLayout implements DismissListenerHolder {
	
	/**
	 * Set through setDismissListener and invoked by PickerCompleteListener after the callback's
	 * canSelect has run.
	 */
	PopupWindow.OnDismissListener dismissListener;
	WheelListener callback;
	WheelView column1;
	WheelView column2;
	WheelView column3;
	WheelView column4;
	TextView titleView;
	private View completeButton;
	
	public BasePicker(Context context) {
		this(context, null);
	}
	
	private BasePicker(Context context, WheelListener callback) {
		super(context);
		
		View root = LayoutInflater.from(getContext()).inflate(R.layout.pop_wheel_group_view, this, true);
		this.titleView = (TextView) root.findViewById(R.id.pwv_left_title);
		this.column1 = (WheelView) root.findViewById(R.id.pwv_col1);
		this.column2 = (WheelView) root.findViewById(R.id.pwv_col2);
		this.column3 = (WheelView) root.findViewById(R.id.pwv_col3);
		this.column4 = (WheelView) root.findViewById(R.id.pwv_col4);
		this.completeButton = root.findViewById(R.id.pwv_btn_complete);
		this.completeButton.setOnClickListener(new PickerCompleteListener(this));
		bindPicker(null);
	}
	
	private void bindColumns(WheelListener callback, WheelView... columns) {
		if (callback == null)
			return;
		
		/* 首先将各列全部隐藏 */
		this.column1.setVisibility(View.GONE);
		this.column2.setVisibility(View.GONE);
		this.column3.setVisibility(View.GONE);
		this.column4.setVisibility(View.GONE);
		
		// With no columns, every wheel stays hidden and decorateItem is skipped. This is the path
		// taken for a visible count of zero or less.
		if (columns.length == 0)
			return;
		
		// Shown columns share the screen width evenly, so a 1080-pixel screen with three columns
		// gives each 360. One LayoutParams instance is set on every shown column.
		int width = ViewUtil.getScreenWidth() / columns.length;
		LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
up:		for (int i = 0; i < columns.length; i++) {
			WheelView column = columns[i];
			column.setVisibility(View.VISIBLE);
			column.setLayoutParams(params);
			column.setListener(callback);
			
			// A null list leaves the column's items as they are. This lets a listener such as
			// DatePicker fill its wheels itself in decorateItem.
			List<String> items = callback.getItems();
			if (items == null)
				continue up;
			column.setItems(items);
		}
		
		// Runs after every shown column has its listener and items, so the callback can scroll
		// them to their starting positions.
		callback.decorateItem(this.titleView, columns);
	}

	@Override
	public final void setDismissListener(PopupWindow.OnDismissListener listener) {
		this.dismissListener = listener;
	}
	
	/**
	 * 绑定滚轮选择器
	 */
	public final void bindPicker(WheelListener callback) {
		if (callback == null)
			return;
		this.callback = callback;
		// Counts above four still show only four columns, and zero or less hides them all.
		int visibleCount = this.callback.getVisibleCount();
		if (visibleCount == 1) {
			bindColumns(callback, this.column1);
		} else if (visibleCount == 2) {
			bindColumns(callback, this.column1, this.column2);
		} else if (visibleCount == 3) {
			bindColumns(callback, this.column1, this.column2, this.column3);
		} else if (visibleCount >= 4) {
			bindColumns(callback, this.column1, this.column2, this.column3, this.column4);
		} else {
			bindColumns(callback);
		}
	}
	
}
