/*
 * Variant of PicturePickerPopupView that hides the inherited pick-from-record option and keeps its
 * other choices.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * @ClassName: GardenHiddenHeaderView
 */

public final class GardenHiddenHeaderView extends PicturePickerPopupView {

    public GardenHiddenHeaderView(Context context, Fragment fragment) {
        super(context, fragment);
        mPickupPictureFromRecord.setVisibility(View.GONE);
    }
}
