/*
 * Validates and submits FreeShareActivity's form. It disables the header's submit area, then
 * checks, in order, the rule checkbox, title, detail text, pictures, area, count, delivery type,
 * condition and network. The first failing check re-enables the submit area and, except for the
 * network check, shows a matching tip. When every check passes, a login check runs whose
 * FreeShareUploadCallback starts the upload.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;

final class FreeShareSubmitClickListener implements View.OnClickListener {

    FreeShareActivity activity;

    FreeShareSubmitClickListener(FreeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hides the soft keyboard before any tip appears.
        this.activity.hideSoftInput(this.activity.activity);
        // Disabled at once so a second tap cannot submit twice; every branch that stops short
        // turns it back on.
        this.activity.headView.setRightArea1Enabled(false);
        List<LocalBitmapInfo> uploadedImages = this.activity.editPost
                .getPictures();
        // Trimmed so text made only of spaces counts as empty.
        String content = this.activity.editPost.getContentWithAt().trim();
        if (this.activity.rightCheckBox.isChecked()) {
            if (TextUtils.isEmpty(this.activity.titleInput.getText().toString()
                    .trim())) {
                this.activity.headView.setRightArea1Enabled(true);
                this.activity.showTip(
                        R.string.free_share_title_empty);
            } else if (TextUtils.isEmpty(content)) {
                this.activity.headView.setRightArea1Enabled(true);
                this.activity.showTip(
                        R.string.free_share_detail_empty);
            } else if (uploadedImages.isEmpty()) {
                this.activity.headView.setRightArea1Enabled(true);
                this.activity.showTip(
                        R.string.free_share_pic_empty_tip);
            } else if (TextUtils.isEmpty(this.activity.area)) {
                this.activity.headView.setRightArea1Enabled(true);
                this.activity.showTip(
                        R.string.free_share_address_empty);
            } else if (this.activity.count == -1) {
                this.activity.headView.setRightArea1Enabled(true);
                this.activity.showTip(
                        R.string.free_share_count_empty);
            } else if (this.activity.mailType == -1) {
                this.activity.headView.setRightArea1Enabled(true);
                this.activity.showTip(
                        R.string.free_share_post_empty);
            } else if (this.activity.condition == -1) {
                this.activity.headView.setRightArea1Enabled(true);
                this.activity.showTip(
                        R.string.free_share_condition_empty);
            } else if (!ViewUtil.checkNetwork(this.activity.activity)) {
                this.activity.headView.setRightArea1Enabled(true);
            } else {
                // The submit area stays disabled here; FreeShareUploadCallback.isSilent and
                // FreeShareUploadListener.onLoadEnd turn it back on.
                LoginChecker.checkLogin((Context) this.activity.activity,
                        new FreeShareUploadCallback(this, content, uploadedImages));
            }
        } else {
            // An unticked rule checkbox blocks submission before any field is checked.
            this.activity.headView.setRightArea1Enabled(true);
            this.activity.showCheckTip();
        }
    }
}
