/*
 * Checkbox toggle in the picture header. Each click flips the activity's pictureSelected flag and
 * shows the matching icon.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

final class ShowPicture1CheckListener implements View.OnClickListener
{
    private ShowPictureActivity1 activity;
    private final CommonHeadLMR2 header;

    ShowPicture1CheckListener(ShowPictureActivity1 activity, CommonHeadLMR2 header)
    {
        this.activity = activity;
        this.header = header;
    }

    @Override
    public final void onClick(View v)
    {
        // The flag is flipped before it is read, so flag and icon stay in step: false becomes true
        // and shows the selected icon, and true becomes false and shows the unchecked one.
        this.activity.pictureSelected = !this.activity.pictureSelected;
        if (this.activity.pictureSelected)
            this.header.setRightIcon1(R.drawable.mip_checkbox_selected);
        else
            this.header.setRightIcon1(R.drawable.mip_checkbox_up);
    }
}
