/*
 * Shows the redeem screen with a header holding a back icon and an exit text, whose click goes to
 * RedeemNoopClickListener. RedeemEmptyCallback is given to the order deletion view as its delete
 * listener.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR;
import com.nd.meltelix.view.DeleteOrderView;

/**
 * Redeem view
 *
 */
public class RedeemActivity extends BaseMobclickActivity {
	private DeleteOrderView deleteOrderView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redeem);

		CommonHeadLMR head = (CommonHeadLMR) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new RedeemBackListener(this));
		head.setTitleResId(R.string.redeem);
		head.setRightText(R.string.exit);
		head.setRightClickListener(new RedeemNoopClickListener(this));

		findViewById(R.id.pbv);

		deleteOrderView = (DeleteOrderView) findViewById(R.id.delete_order_container);
		deleteOrderView.setDeleteListener(new RedeemEmptyCallback(this));
	}
}
