/*
 * Profile row whose left label comes from an XML resource attribute and whose middle value is set
 * in code. Both constructors run initView, which reads the attribute, inflates the row and fills
 * the label. The resource id is kept so callers can read it back.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public class PersonalInfoItem1 extends RelativeLayout {

	private TextView leftText, middleText;
	
	private int resourceId;
	
	public PersonalInfoItem1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context, attrs);
	}

	public PersonalInfoItem1(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context, attrs);
	}
	
	
	private void initView(Context context, AttributeSet attrs) {
		
		TypedArray resultTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.PersonalInfoItem1);
		
		// Integer.MIN_VALUE marks an absent attribute; the layout's label then stays, and
		// getTextResId returns that sentinel.
		this.resourceId = resultTypedArray.getResourceId(0, Integer.MIN_VALUE);
		
		// Recycled before inflation because only this one id is needed from the array.
		resultTypedArray.recycle();
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View result = layoutInflater.inflate(R.layout.view_personal_info_item1, this, true);
		leftText = (TextView)result.findViewById(R.id.tv_left);
		if (this.resourceId != Integer.MIN_VALUE) {
			leftText.setText(this.resourceId);
		}
		
		
		middleText = (TextView)result.findViewById(R.id.tv_middle);
		
	}

	public final int getTextResId() {
		return this.resourceId;
	}
	
	public final void setMiddleText(int resId) {
		// Takes a string resource id; the String overload below sets literal text instead.
		middleText.setText(resId);
	}
	
	public final void setMiddleText(String text) {
		middleText.setText(text);
	}
}
