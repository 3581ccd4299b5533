/*
 * A click handler for an order row's check icon that flips the selection stored on its OrderInfo
 * and redraws the icon.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.OrderInfo;

final class OrderCheckClickListener implements View.OnClickListener {

	private OrderItemView owner;
	private final OrderInfo info;

	OrderCheckClickListener(OrderItemView owner, OrderInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		// Without a Boolean tag the item becomes checked; otherwise the tag's value is inverted.
		this.info.mIsCheck = true;
		Object tag = owner.checkView.getTag();
		if (tag instanceof Boolean) {
			this.info.mIsCheck = !((Boolean) tag).booleanValue();
		}
		owner.setChecked(this.info.mIsCheck);
	}
}
