/*
 * One tab cell that inflates an icon and a label once. setIconAndLabel() takes resource ids for
 * both, so the label goes through the string-resource overload of setText.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public final class HomeTabItemView extends RelativeLayout
{
	private View root;

	private ImageView iconView;
	private TextView labelView;

	public HomeTabItemView(Context context) {
		super(context);
		root = LayoutInflater.from(context).inflate(R.layout.view_home_tab_item, this, true);
		
		iconView = (ImageView)root.findViewById(R.id.iv_tab_icon);
		labelView = (TextView)root.findViewById(R.id.tv_tab_label);
	}
	
	public final void setIconAndLabel(int icon, int label) {
		iconView.setImageResource(icon);
		labelView.setText(label);
	}
}
