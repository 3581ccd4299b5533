/*
 * Search bar header that inflates a title bar layout into itself and labels its text view with the
 * search word. It gives the root a mostly opaque white background and sends taps anywhere on the
 * inflated view to a search click listener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

/** 搜索条 */
public class ContactTitleBar extends RelativeLayout {

	Context context;

	public ContactTitleBar(Context context, AttributeSet set) {
		super(context, set);
		this.context = context;
		initViews(context);
	}

	public ContactTitleBar(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_label_title_bar, this, true);
		TextView front_search_tv = (TextView) view
				.findViewById(R.id.view_label_title_bar_search_tv);
		front_search_tv.setText("搜索");

		// Any exception from the root lookup or the background change is caught and ignored, so
		// the label and the click listener are still set.
		try {
			View rl_rootView = view.findViewById(R.id.rl_rootView);
			/** 设成半透明 */
			rl_rootView.setBackgroundColor(Color.WHITE);
			// Alpha 230 of 255 leaves the white about 90 percent opaque.
			rl_rootView.getBackground().setAlpha(230);
		} catch (Exception e) {
		}
		view.setOnClickListener(new ContactSearchClickListener(this));
	}
}
