/*
 * Click listener that holds an ActionCallback supplied at construction; on click it reads that
 * callback into a local.
 */
package com.nd.meltelix.view;

import android.view.View;

final class OrderClickListener implements View.OnClickListener {
	private final ActionCallback order;

	OrderClickListener(DeleteOrderView deleteOrderView, ActionCallback order) {
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		ActionCallback callback = order;
	}
}
