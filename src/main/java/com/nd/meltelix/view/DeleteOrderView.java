/*
 * Wraps an inflated delete-order layout and wires its delete button to a caller-supplied
 * ActionCallback through an OrderClickListener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public class DeleteOrderView extends RelativeLayout {

	private View deleteOrderButton;

	public DeleteOrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_delete_order, this, true);
		deleteOrderButton = view.findViewById(R.id.delete_order);
	}

	/**
	 * Until this is called the delete button has no listener from this class; each call replaces
	 * the previous one.
	 */
	public final void setDeleteListener(final ActionCallback listener) {
		deleteOrderButton.setOnClickListener(new OrderClickListener(this,
				listener));
	}
}
