/*
 * Personal-information hub. onCreate binds the avatar and the nickname, gender, address, phone and
 * mail rows, plus the QR code, password, logout and system-setting entries, to one onClick switch
 * and loads the avatar from the session's URL. onResume refreshes the five text rows from
 * UserSessionManager, so values saved on the child screens show on return. onClick reports a click
 * event and opens the matching screen, passing a "title_res_id" extra that those screens read for
 * their header. Picture results pass through onActivityResult to PhotoUtil with resultCallback;
 * uploadAvatar sends one image through ViewUtil.uploadLocalImages.
 */
package com.nd.meltelix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ScaleCallback;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLM;
import com.nd.meltelix.view.PersonalInfoItem1;
import com.nd.meltelix.view.PersonalInfoItem2;
import com.nd.meltelix.view.SelectPicturePopup;

import java.util.ArrayList;
import java.util.List;

public class EditPersonalInfoActivity extends BaseMobclickActivity implements View.OnClickListener {
    
	/**
	 * Package-visible, unlike the other rows, and assigned in onCreate before any click can reach
	 * it.
	 */
	PersonalInfoItem2 avatarItem;
	private PersonalInfoItem1 nicknameItem;
	private PersonalInfoItem1 genderItem;
	private PersonalInfoItem1 addressItem;
	private PersonalInfoItem1 phoneItem;
	private PersonalInfoItem1 mailItem;
	
	/**
	 * Wraps the single image in a one-element list because the upload helper takes a list; the
	 * listener receives the same info object.
	 */
	static void uploadAvatar(EditPersonalInfoActivity host, LocalBitmapInfo info) {
		List<LocalBitmapInfo> list = new ArrayList<>();
		list.add(info);
		ViewUtil.uploadLocalImages(list, new AvatarUploadListener(host, info));
	}
	
	@Override
	protected void
			onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// PhotoUtil gets the first chance at every result; only results it does not handle fall
		// through to the default handling.
		if (!PhotoUtil.handleResult(activity, requestCode, resultCode, data, resultCallback)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		
	}
	
	/**
	 * Though declared below onActivityResult, an instance field initializer runs during
	 * construction, so the callback exists before onCreate and any result arrives.
	 */
	private ScaleCallback resultCallback = new PersonalInfoBitmapCallback(this);

	@Override
	public void onClick(View v) {
		
		// Every clickable row shares this listener, so the clicked view's id selects the action.
		switch (v.getId()) {
		case R.id.log_out:
		{
			AppUtils.reportClickEvent("Myset", "退出登录");
			// Without network the confirm dialog never opens, though the click event has already
			// been reported.
			if(!ViewUtil.checkNetwork(activity)) return;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.tip);
            builder.setMessage(R.string.quit_account_confirm);
            // Only the positive button acts; the negative button just dismisses the dialog.
            builder.setPositiveButton(R.string.quit, new LogoutClickListener(this));
            builder.setNegativeButton(R.string.cancel, null);
            AlertDialog dialog = builder.create();
            dialog.show();
		}
			break;
		case R.id.system_setting:
			AppUtils.reportClickEvent("Myset", "系统设置");
			Intent v_settinglayout=new Intent(EditPersonalInfoActivity.this, SetActivity.class);
			startActivity(v_settinglayout);
			break;
		case R.id.avatar:
		{
			AppUtils.reportClickEvent("Myset", "头像");
		    SelectPicturePopup popup = new SelectPicturePopup(activity);
		    // The picture chooser is anchored at the bottom centre of the root layout.
		    popup.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		    break;
		case R.id.nickname:
		{
			AppUtils.reportClickEvent("Myset", "昵称");
			Intent intent = new Intent(this, EditNicknameActivity.class);
			// Nickname, gender and address pass the row's own label resource as the child title,
			// while phone, password and mail pass fixed strings.
			intent.putExtra("title_res_id", nicknameItem.getTextResId());
			startActivity(intent);
		}
			break;
		case R.id.my_qr_code:
			// The QR code entry reports no click event, unlike the other entries.
			Intent _MyQrCode = new Intent(this, QRCodeActivity.class);
			startActivity(_MyQrCode);
			break;
		case R.id.gender:
		{
			AppUtils.reportClickEvent("Myset", "性别");
			Intent intent = new Intent(this, EditGenderActivity.class);
			intent.putExtra("title_res_id", genderItem.getTextResId());
			startActivity(intent);
		}
			break;
		case R.id.address:
		{
			AppUtils.reportClickEvent("Myset", "收货地址");
			Intent intent = new Intent(this, EditAddressActivity.class);
			intent.putExtra("title_res_id", addressItem.getTextResId());
			startActivity(intent);
		}
			break;
		case R.id.phone_number:
		{
			AppUtils.reportClickEvent("Myset", "电话");
			Intent intent = new Intent(this, EditPhoneNumberActivity.class);
			intent.putExtra("title_res_id", R.string.contact_phone_number);
			startActivity(intent);
		}
			break;
		case R.id.password:
		{
			AppUtils.reportClickEvent("Myset", "密码");
			Intent intent = new Intent(this, EditPasswordActivity.class);
			intent.putExtra("title_res_id", R.string.my_password);
			startActivity(intent);
		}
			break;
		case R.id.registered_mail:
		{
			AppUtils.reportClickEvent("Myset", "注册邮箱");
			Intent intent = new Intent(this, EditMailActivity.class);
			intent.putExtra("title_res_id", R.string.my_registered_mail);
			startActivity(intent);
		}
			break;
		default:
			break;
		}
		
	}

    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_info);
        
        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new PersonalInfoBackListener(this));
        head.setTitleResId(R.string.personal_information);
        
        avatarItem = (PersonalInfoItem2) findViewById(R.id.avatar);
        avatarItem.setOnClickListener(this);
        nicknameItem = (PersonalInfoItem1) findViewById(R.id.nickname);
        nicknameItem.setOnClickListener(this);
        findViewById(R.id.my_qr_code).setOnClickListener(this);
        genderItem = (PersonalInfoItem1) findViewById(R.id.gender);
        genderItem.setOnClickListener(this);
        addressItem = (PersonalInfoItem1) findViewById(R.id.address);
        addressItem.setOnClickListener(this);
        phoneItem = (PersonalInfoItem1) findViewById(R.id.phone_number);
        phoneItem.setOnClickListener(this);
        mailItem = (PersonalInfoItem1) findViewById(R.id.registered_mail);
        mailItem.setOnClickListener(this);
        findViewById(R.id.phone_number).setOnClickListener(this);
        findViewById(R.id.password).setOnClickListener(this);
        findViewById(R.id.registered_mail).setOnClickListener(this);
        findViewById(R.id.log_out).setOnClickListener(this);
        findViewById(R.id.system_setting).setOnClickListener(this);
        
        // The avatar loads once here, while the text rows are refreshed on every resume.
        avatarItem.loadImage(UserSessionManager.INSTANCE.getAvatarUrl());
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the rows are filled on first display as well
        // as on return from a child screen.
        nicknameItem.setMiddleText(UserSessionManager.INSTANCE.getNickname());
        // Gender is shown through its label resource rather than a raw value.
        genderItem.setMiddleText(UserSessionManager.INSTANCE.getGender().getLabelRes());
        addressItem.setMiddleText(UserSessionManager.INSTANCE.getAddress());
        phoneItem.setMiddleText(UserSessionManager.INSTANCE.getPhoneNumber());
        mailItem.setMiddleText(UserSessionManager.INSTANCE.getEmail());
    }
}
