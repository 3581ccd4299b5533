/*
 * Profile settings screen with avatar, nickname, gender and address rows. Tapping a row logs a
 * click event, then opens that field's editor activity or, for the avatar, a picture-selection
 * popup. Picture results go through PhotoUtil to a ScaleCallback, and uploadAvatar wraps the
 * chosen image in a one-item list for ViewUtil.uploadLocalImages. The text rows are refilled from
 * the session on each resume, so edits made in the editor screens show on return. The next button
 * starts plant registration with request code 1003. Back opens the main activity, while an OK
 * result for 1003 passes its data up and finishes this screen.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ScaleCallback;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.PersonalInfoItem1;
import com.nd.meltelix.view.PersonalInfoItem2;
import com.nd.meltelix.view.SelectPicturePopup;

import java.util.ArrayList;
import java.util.List;

public class PersonalSetActivity extends BaseMobclickActivity implements View.OnClickListener {

    private PersonalInfoItem1 nicknameItem;
    private PersonalInfoItem1 genderItem;
    private PersonalInfoItem1 addressItem;
    /**
     * Package-private, unlike the other rows, so other classes in this package can reach the
     * avatar view.
     */
    PersonalInfoItem2 avatarItem;
    private Button nextButton;
    /**
     * Receives the processed picture from PhotoUtil.handleResult in onActivityResult.
     */
    private ScaleCallback pickListener = new PersonalSetImageCallback(this);

    /**
     * uploadLocalImages takes a list, so the single picture is wrapped; the callback gets the same
     * info.
     */
    static void uploadAvatar(PersonalSetActivity activity, LocalBitmapInfo info) {
        List<LocalBitmapInfo> list = new ArrayList<>();
        list.add(info);
        ViewUtil.uploadLocalImages(list, new PersonalSetUploadCallback(activity, info));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_set);

        CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new PersonalSetClickListener(this));
        head.setTitleResId(R.string.personal_set);

        avatarItem = (PersonalInfoItem2) findViewById(R.id.avatar);
        avatarItem.setOnClickListener(this);

        nicknameItem = (PersonalInfoItem1) findViewById(R.id.nickname);
        nicknameItem.setOnClickListener(this);

        genderItem = (PersonalInfoItem1) findViewById(R.id.gender);
        genderItem.setOnClickListener(this);

        addressItem = (PersonalInfoItem1) findViewById(R.id.address);
        addressItem.setOnClickListener(this);

        // The avatar is loaded only once, here; the text rows are refreshed in onResume.
        avatarItem.loadImage(UserSessionManager.INSTANCE.getAvatarUrl());

        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);
    }

    /**
     * Logs the back click, then starts the main activity without finishing this one.
     */
    final void returnToMain() {
        AppUtils.reportClickEvent("Myset", "返回");
        startActivity(new Intent(this, MelteLixMainActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PhotoUtil gets the first look at every result; if it consumes the result, nothing else
        // runs.
        if (PhotoUtil.handleResult(activity,
                requestCode,
                resultCode,
                data,
                pickListener)) {
            return;
        }

        // 1003 is the request code used by the next button; only RESULT_OK passes its data back
        // and closes this screen, and other result codes are ignored.
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back does not call super, so the default finish is replaced by opening the main activity.
     */
    @Override
    public void onBackPressed() {
        returnToMain();
    }

    @Override
    protected void onResume() {
        super.onResume();

        nicknameItem.setMiddleText(UserSessionManager.INSTANCE.getNickname());

        // Gender is shown through its label resource, not as raw text.
        genderItem.setMiddleText(UserSessionManager.INSTANCE.getGender().getLabelRes());

        addressItem.setMiddleText(UserSessionManager.INSTANCE.getAddress());
    }

    @Override
    public void onClick(View v) {
        // Each row's view id selects the analytics label and the editor to open; unknown ids do
        // nothing.
        switch (v.getId()) {
            case R.id.nickname:
                AppUtils.reportClickEvent("Myset", "昵称");
                Intent intent = new Intent(this, EditNicknameActivity.class);
                // Each editor receives the row's text resource id under "title_res_id" to use as
                // its title.
                intent.putExtra("title_res_id", nicknameItem.getTextResId());
                startActivity(intent);
                break;
            case R.id.avatar:
                AppUtils.reportClickEvent("Myset", "头像");
                // The popup is anchored to the bottom center of the root view with zero offsets.
                new SelectPicturePopup(activity).showAtLocation(
                        (View) findViewById(R.id.root),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0,
                        0);
                break;
            case R.id.gender:
                AppUtils.reportClickEvent("Myset", "性别");
                Intent intent1 = new Intent(this, EditGenderActivity.class);
                intent1.putExtra("title_res_id", genderItem.getTextResId());
                startActivity(intent1);
                break;
            case R.id.address:
                AppUtils.reportClickEvent("Myset", "收货地址");
                Intent intent2 = new Intent(this, EditAddressActivity.class);
                intent2.putExtra("title_res_id", addressItem.getTextResId());
                startActivity(intent2);
                break;
            case R.id.next_btn:
                // Starts registration for result 1003 and then finishes this screen at once.
                startActivityForResult(new Intent(this,
                        PlantRegActivity.class), 1003);
                finish();
                break;
        }
    }
}
