/*
 * Handles the album choice in the picture-picker popup: it logs a click event, then starts the
 * photo picker with the popup's current maxCount, then asks the popup to dismiss.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.PhotoUtil;

final class AlbumPickClickListener
        implements View.OnClickListener {

    private PicturePickerPopupView owner;
    private final Context context;
    private final Fragment fragment;

    AlbumPickClickListener(PicturePickerPopupView parent, Context context, Fragment fragment) {
        super();
        owner = parent;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.reportClickEvent("diary_add", "从相册中选择");
        // maxCount is read at click time, so a setMaxCount call made after construction still
        // applies.
        PhotoUtil.startPick(context, fragment, owner.maxCount);
        owner.dismiss();
    }
}
