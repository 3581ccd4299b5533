/*
 * A list row for an order, inflated from listitem_order, whose trading time, image, name, points
 * and amount are filled from an OrderInfo in bind. The checked state lives in the OrderInfo's
 * mIsCheck field and is mirrored in the check icon's image and tag. bind installs an
 * OrderCheckClickListener that reads the tag, flips the field and calls setChecked.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.OrderInfo;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

public final class OrderItemView extends LinearLayout {
	
	/**
	 * Package-private so OrderCheckClickListener can read its tag.
	 */
	ImageView checkView;
	private ImageView imageView;
	private TextView nameView;
	private TextView pointsView;
	private TextView amountView;
	private TextView tradingTimeView; // 交易时间
	private TextView typeView;
	
	public OrderItemView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.listitem_order, this, true);
		
		View top = rootView.findViewById(R.id.top);
		this.typeView = (TextView) top.findViewById(R.id.type);
		this.typeView.setText("活动");
		// An opaque ARGB colour for the type label's background.
		this.typeView.setBackgroundColor(0xffee421a);
		this.tradingTimeView = (TextView) top.findViewById(R.id.trading_time);
		this.checkView = (ImageView) top.findViewById(R.id.check);
		this.checkView.setVisibility(View.VISIBLE);
		
		View bottom = rootView.findViewById(R.id.bottom);
		this.imageView = (ImageView) bottom.findViewById(R.id.image);
		this.nameView = (TextView) bottom.findViewById(R.id.name);
		this.pointsView = (TextView) bottom.findViewById(R.id.points);
		this.amountView = (TextView) bottom.findViewById(R.id.amount);
	}
	
	/**
	 * 设置是否显示为选中状态
	 */
	void setChecked(boolean checked) {
		int imageRes = (checked ? R.drawable.icon_tick : R.drawable.icon_toast);
		this.checkView.setImageResource(imageRes);
		// The tag is the state OrderCheckClickListener reads to decide the next value.
		this.checkView.setTag(Boolean.valueOf(checked));
	}
	
	/**
	 * 填充界面数据
	 */
	public final void bind(OrderInfo info) {
		String prefix = "交易时间：";
		this.tradingTimeView.setText(prefix + info.getTime());
		setChecked(info.mIsCheck);
		
		ViewUtil.loadImage(info.getImageUrl(), this.imageView);
		AppUtils.setTextIfNotEmpty(this.nameView, info.getName());
		AppUtils.setTextIfNotEmpty(this.pointsView, String.valueOf(info.getPoints()));
		AppUtils.setTextIfNotEmpty(this.amountView, "X" + info.getAmount());
		
		// A new listener on each bind ties the icon to the OrderInfo currently shown, so a reused
		// row toggles the right item.
		this.checkView.setOnClickListener(new OrderCheckClickListener(this, info));
	}
}
