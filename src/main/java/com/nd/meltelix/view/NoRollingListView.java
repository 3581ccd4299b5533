package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoRollingListView extends ListView {
	
	public NoRollingListView(Context context) {
		super(context);
	}

	public NoRollingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoRollingListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// An AT_MOST height this large makes the list measure every row, so it shows at full
		// height inside a scrolling parent. The shift by 2 keeps the size within the bits a
		// MeasureSpec leaves for size.
		int specSize = Integer.MAX_VALUE >> 2;
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(specSize,
				MeasureSpec.AT_MOST));
	}
	

}
