/*
 * ImageView whose height follows a width-to-height ratio. setRatio stores the ratio, remeasures,
 * and hides the view when both parts are zero. onMeasure takes the offered width and scales the
 * height by ratioHeight over ratioWidth. While ratioWidth is zero, it uses a fixed size of 1000 by
 * 10 dp instead.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nd.meltelix.util.ViewUtil;

public class WaterfallImageView extends ImageView {
	
	private int ratioWidth = 0;
	private int ratioHeight = 0;

	public WaterfallImageView(Context context) {
		super(context);
	}

	public WaterfallImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WaterfallImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WaterfallImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("WrongCall")
	public final void setRatio(int ratioWidth, int ratioHeight) {
		this.ratioWidth = ratioWidth;
		this.ratioHeight = ratioHeight;
		onMeasure(getMeasuredWidth(), getMeasuredHeight());
		if (this.ratioWidth == 0 && this.ratioHeight == 0) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredWidth = 0;
		int measuredHeight = 0;
		if (this.ratioWidth == 0) {
			Resources res = getResources();
			measuredWidth = (int) ViewUtil.dpToPx(res, 1000);
			measuredHeight = (int) ViewUtil.dpToPx(res, 10);
		} else {
			measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
			// Example: a width of 720 px with a 3:4 ratio gives 720 * 4 / 3 = 960. Multiplying
			// before dividing keeps integer division from dropping the fraction early.
			measuredHeight = measuredWidth * this.ratioHeight / this.ratioWidth;
		}
		setMeasuredDimension(measuredWidth, measuredHeight);
	}
	
}
