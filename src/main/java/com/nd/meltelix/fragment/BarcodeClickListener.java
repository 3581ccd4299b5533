/*
 * Click handler for the profile header's QR code button. It logs an analytics click and opens
 * QRCodeActivity, passing the owner fragment's grade id and grade icon when that fragment holds
 * user data.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.QRCodeActivity;
import com.nd.meltelix.util.AppUtils;

// 二维码按钮点击监听
final class BarcodeClickListener implements View.OnClickListener {

    private PersonalHomeFragment owner;

    BarcodeClickListener(PersonalHomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("Myhome", "二维码");
        Intent intent = new Intent(owner.activity, QRCodeActivity.class);
        // Without user info the activity still opens, but it gets no gradeid or gradeicon extras.
        if (owner.userInfo != null) {
            intent.putExtra("gradeid", owner.userInfo.getmGradeid());
            intent.putExtra("gradeicon", owner.userInfo.getmGradeicon());
        }

        owner.startActivity(intent);
    }
}
