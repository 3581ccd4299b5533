/*
 * Sets up the address-editing screen: the layout, a header with a back icon and the address title,
 * and a click handler on the area value text, which is the only looked-up view kept in a field.
 * hideSoftInput closes the keyboard for whichever activity it is given, through that activity's
 * window.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

public class AddressEditActivity extends BaseActivity {

	TextView areaValueView;
	
	void hideSoftInput(Activity activity) {
		// peekDecorView, unlike getDecorView, does not create the decor view, so this passes null
		// to the keyboard helper if the window has none yet.
		ViewUtil.hideKeyboard(activity, activity.getWindow().peekDecorView());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_edit);
		
		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new AddressEditBackListener(this));
		head.setTitleResId(R.string.address);
		findViewById(R.id.rl_area);
		findViewById(R.id.tv_area);
		areaValueView = (TextView) findViewById(R.id.tv_area_value);
		findViewById(R.id.rl_area_detail);
		findViewById(R.id.tv_area_detail);
		findViewById(R.id.et_area_detail);
		findViewById(R.id.rl_tel);
		findViewById(R.id.tv_tel);
		findViewById(R.id.et_tel);
		
		// set behavior 
		areaValueView.setOnClickListener(new AddressAreaClickListener(this));
	}
	
}
