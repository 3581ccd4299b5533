/*
 * Profile row whose left label comes from an XML resource attribute and whose right image is
 * fetched from a URL. Both constructors funnel into initView. Unlike the first item type, this one
 * does not keep the label's resource id after setup.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;

public class PersonalInfoItem2 extends RelativeLayout {

	private TextView leftText;
	private ImageView rightImage;	
	public PersonalInfoItem2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context, attrs);
	}

	public PersonalInfoItem2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context, attrs);
	}
	
	
	private void initView(Context context, AttributeSet attrs) {
		
		TypedArray resultTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.PersonalInfoItem2);
		
		// Integer.MIN_VALUE stands for a missing attribute, in which case the layout's label text
		// stays.
		int resourceId = resultTypedArray.getResourceId(0, Integer.MIN_VALUE);
		
		resultTypedArray.recycle();
		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View result = layoutInflater.inflate(R.layout.view_personal_info_item2, this, true);
		leftText = (TextView)result.findViewById(R.id.tv_left);
		if (resourceId != Integer.MIN_VALUE) {
			leftText.setText(resourceId);
		}
				
		// Filled by initView, so loadImage works only on a row built through one of these
		// constructors.
		rightImage = (ImageView)result.findViewById(R.id.iv_middle);
		
		
	}
	
	public final void loadImage(String url) {
		// Fetching is delegated to ViewUtil.loadImage, targeting the iv_middle image view.
		ViewUtil.loadImage(url, rightImage);
	}

}
