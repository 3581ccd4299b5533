/*
 * Edits the user's email address. The field starts with the email stored in the session, and the
 * header's save action goes through MailSaveClickListener. saveMail sends a signed "user/modify"
 * request with the current nickname and the new email. UserInfoModifyCallback wraps an
 * EditMailCallback that holds the new email.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.UserModifyRequest;
import com.nd.meltelix.d.garden.UserInfoModifyCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.EditShortPersonalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EditMailActivity extends BaseMobclickActivity {

	/**
	 * The nickname stored in the session goes along unchanged with the email. If building the JSON
	 * fails, the error is logged and no request is sent.
	 */
	static void saveMail(EditMailActivity activity, String mail) {
		try {
			JSONObject params = new JSONObject();
			params.put("nickname", UserSessionManager.INSTANCE.getNickname());
			params.put("email", mail);
			new UserModifyRequest()
					.execute(activity, null, RpcRequests.buildSignedParams("user/modify", params),
					new UserInfoModifyCallback(activity, new EditMailCallback(activity, mail), null));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_mail);
		EditShortPersonalInfo etMail = (EditShortPersonalInfo) findViewById(R.id.mail);
		etMail.setHintResource(R.string.enter_new_mail);
		etMail.setContent(UserSessionManager.INSTANCE.getEmail());
		CommonHeadLMR2 headBar = (CommonHeadLMR2) findViewById(R.id.head);
		headBar.setLeftIcon(R.drawable.sl_btn_return);
		headBar.setLeftClickListener(new FinishMailClickListener(this));
		Intent data = getIntent();		
		if(data != null) {
			// Integer.MIN_VALUE marks a missing extra, and then the layout's title stays.
			int titleResId = data.getIntExtra("title_res_id", Integer.MIN_VALUE);
			if(titleResId != Integer.MIN_VALUE)
				headBar.setTitleResId(titleResId);
		}
		headBar.setRightArea1Visibility(View.VISIBLE);
		headBar.setRightText1(getResources().getString(R.string.save));
		// The listener holds the input view, so it reads the text when save is tapped, not when
		// this screen is created.
		headBar.setRightClickListener1(new MailSaveClickListener(this, etMail));
	}
}
