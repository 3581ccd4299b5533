/*
 * Edits the user's mailing address. The field starts with the address stored in the session, and
 * the header's save action goes through EditAddressSaveListener. saveAddress sends a signed
 * "user/modify" request carrying the current nickname and the new address. UserInfoModifyCallback
 * wraps an EditAddressUpdateCallback that holds the new address.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.UserModifyRequest;
import com.nd.meltelix.d.garden.UserInfoModifyCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.view.CommonHeadLMR2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯地址编辑页面
 */
public class EditAddressActivity extends BaseMobclickActivity {

	/**
	 * The nickname stored in the session is sent with the new address. If building the JSON fails,
	 * the error is logged and no request is sent.
	 */
	static void saveAddress(EditAddressActivity activity, String address) {
		try {
			JSONObject params = new JSONObject();
			params.put("nickname", UserSessionManager.INSTANCE.getNickname());
			params.put("address", address);
			new UserModifyRequest()
					.execute(activity, null, RpcRequests.buildSignedParams("user/modify", params),
					new UserInfoModifyCallback(activity, new EditAddressUpdateCallback(activity, address), null));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);
		EditText etAddress = (EditText) findViewById(R.id.et);
		etAddress.setText(UserSessionManager.INSTANCE.getAddress());
		CommonHeadLMR2 headBar = (CommonHeadLMR2) findViewById(R.id.head);
		headBar.setLeftIcon(R.drawable.sl_btn_return);
		headBar.setLeftClickListener(new FinishClickListener2(this));
		Intent data = getIntent();
		if (data != null) {
			// Integer.MIN_VALUE marks a missing extra, and then the layout's own title stays.
			int titleResId = data.getIntExtra("title_res_id", Integer.MIN_VALUE);
			if (titleResId != Integer.MIN_VALUE)
				headBar.setTitleResId(titleResId);
		}
		headBar.setRightArea1Visibility(View.VISIBLE);
		headBar.setRightText1(getResources().getString(R.string.save));
		headBar.setRightClickListener1(new EditAddressSaveListener(this, etAddress));
	}
}
