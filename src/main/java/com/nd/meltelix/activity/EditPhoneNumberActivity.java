/*
 * Screen for editing the contact phone number. onCreate pre-fills the field from the session,
 * applies the optional title extra and wires the back and Save listeners, the latter given the
 * input view. savePhoneNumber sends a signed "user/modify" request. Its result is routed through
 * UserInfoModifyCallback to a PhoneNumberCallback that holds the new number.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.UserInfoModifyCallback;
import com.nd.meltelix.d.garden.UserModifyRequest;
import com.nd.meltelix.view.CommonHeadLMR;
import com.nd.meltelix.view.EditShortPersonalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPhoneNumberActivity extends BaseMobclickActivity {
	
	static void savePhoneNumber(EditPhoneNumberActivity host, String phoneNumber) {
		try {
			JSONObject object = new JSONObject();
			// The session's current nickname is sent alongside the number in the same body.
			object.put("nickname", UserSessionManager.INSTANCE.getNickname());
			object.put("mobile", phoneNumber);
			// Sends whatever number the caller passes; this method performs no format or network
			// check of its own.
			new UserModifyRequest()
					.execute(host, null, RpcRequests.buildSignedParams("user/modify", object),
					new UserInfoModifyCallback(host, new PhoneNumberCallback(host, phoneNumber), null));
		} catch (JSONException e) {
			// A JSON failure is only logged and no request is sent.
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_phone_number);
		
		EditShortPersonalInfo numberInput = (EditShortPersonalInfo) findViewById(R.id.phone_number);
		numberInput.setHintResource(R.string.enter_phone_number);
		numberInput.setContent(UserSessionManager.INSTANCE.getPhoneNumber());
		
		CommonHeadLMR head = (CommonHeadLMR) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new EditPhoneBackListener(this));
		Intent intent = getIntent();
		if (intent != null) {
			// Integer.MIN_VALUE means no title was passed, so the header keeps its default.
			int titleResId = intent.getIntExtra("title_res_id", Integer.MIN_VALUE);
			if (titleResId != Integer.MIN_VALUE) {
				head.setTitleResId(titleResId);
			}
		}
		
		head.setRightText(R.string.save);
		head.setRightClickListener(new PhoneNumberSaveListener(this, numberInput));
	}
	
}
