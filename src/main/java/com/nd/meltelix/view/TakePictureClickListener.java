/*
 * Handles the take-picture choice in the picture-picker popup: it logs a click event, starts the
 * camera through PhotoUtil.startCapture with the context and fragment, then asks the popup to
 * dismiss.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.PhotoUtil;

final class TakePictureClickListener
        implements View.OnClickListener {

    private PicturePickerPopupView owner;
    private final Fragment fragment;
    private final Context context;

    TakePictureClickListener(PicturePickerPopupView parent, Context context, Fragment fragment) {
        super();
        owner = parent;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.reportClickEvent("diary_add", "立即拍照");
        // No picture cap is passed here, unlike the album path, which reads the owner's maxCount.
        PhotoUtil.startCapture(context, fragment);
        // Dismissal runs after the capture starts and only has an effect if the popup has a
        // dismiss listener set.
        owner.dismiss();
    }
}
