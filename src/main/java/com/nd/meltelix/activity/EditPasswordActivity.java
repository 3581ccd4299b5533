/*
 * Screen for changing the account password. onCreate wires the old, new and retyped password
 * fields, the back button and the optional title extra. It also wires a confirm button whose
 * ChangePasswordClickListener receives all three fields, then hides the header's right button and
 * resets each row's padding and top margin. changePassword sends a signed "updatePassword" request
 * with both passwords hashed and hands the hashed new password to ChangePasswordResponseHandler.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.network.api.garden.login.UpdatePasswordRequest;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR;
import com.nd.meltelix.view.EditShortPersonalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPasswordActivity extends BaseMobclickActivity {
	
	/**
	 * Both passwords are MD5-hashed with AppUtils.md5 before sending. The callback receives the
	 * encoded new password, never the plain one.
	 */
	static void changePassword(EditPasswordActivity host, String oldPassword, String newPassword) {
		try {
			// The new password is hashed once and reused, so the request body and the response
			// handler see the same value.
			String encodedNewPassword = AppUtils.md5(newPassword);
			JSONObject object = new JSONObject();
			object.put("oldpasswd", AppUtils.md5(oldPassword));
			object.put("newpasswd", encodedNewPassword);
			UpdatePasswordRequest request = new UpdatePasswordRequest();
			// Signed for "updatePassword"; the body holds only the two hashes under "oldpasswd"
			// and "newpasswd".
			ConvertJsonRequestParams params = RpcRequests.buildSignedParams("updatePassword", object);
			request.execute(host.activity, null, params, new ChangePasswordResponseHandler(host, encodedNewPassword));
		} catch (JSONException e) {
			// A JSON failure is only logged; no request is sent and the user gets no feedback.
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_password);
		
		EditShortPersonalInfo oldPassword = (EditShortPersonalInfo) findViewById(R.id.old_password);
		oldPassword.setHintResource(R.string.old_password);
		EditShortPersonalInfo newPassword = (EditShortPersonalInfo) findViewById(R.id.new_password);
		newPassword.setHintResource(R.string.new_password);
		EditShortPersonalInfo retypePassword = (EditShortPersonalInfo) findViewById(R.id.retype_new_password);
		retypePassword.setHintResource(R.string.retype_new_password);
		
		CommonHeadLMR head = (CommonHeadLMR) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new EditPasswordBackClickListener(this));
		Intent intent = getIntent();
		if (intent != null) {
			// Integer.MIN_VALUE stands for no title extra; otherwise the header keeps its layout
			// default.
			int titleResId = intent.getIntExtra("title_res_id", Integer.MIN_VALUE);
			if (titleResId != Integer.MIN_VALUE) {
				head.setTitleResId(titleResId);
			}
		}
		head.getRightButton().setVisibility(View.GONE);
		
		// Any checks on the three fields before changePassword is called are up to
		// ChangePasswordClickListener, which is handed all of them.
		findViewById(R.id.confirm_btn).setOnClickListener(new ChangePasswordClickListener(this, oldPassword, newPassword, retypePassword));
		
		oldPassword.getRootView().setPadding(0, 0, 0, 0);
		// Only the first row keeps a top offset of 15; the two rows below are set flush with 0.
		ViewUtil.setTopMargin(oldPassword.getRootView(), 0, 15, 0, 0);
		
		newPassword.getRootView().setPadding(0, 0, 0, 0);
		ViewUtil.setTopMargin(newPassword.getRootView(), 0, 0, 0, 0);
		
		retypePassword.getRootView().setPadding(0, 0, 0, 0);
		ViewUtil.setTopMargin(retypePassword.getRootView(), 0, 0, 0, 0);
	}

}
