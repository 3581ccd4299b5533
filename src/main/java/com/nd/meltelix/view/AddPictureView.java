/*
 * Wraps one picture slot inflated from view_add_picture; its icon's tag decides its state: a
 * LocalBitmapInfo tag makes it a bound picture, anything else makes it a placeholder. bindPicture
 * stores that tag and swaps the icon's click listener for a PictureClickListener. setContainer
 * must run before showOverflowTip, because the tip reads the shared LinearLayout and the cap to
 * work out how many more pictures the SelectPicturePopup may offer.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.ViewUtil;

public final class AddPictureView
        extends FrameLayout {

    public AddPictureView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes root the FrameLayout itself, so the popup in
        // showOverflowTip is anchored to this slot.
        root = inflater.inflate(R.layout.view_add_picture, this, true);
        mIcon = (ImageView) root.findViewById(R.id.iv);

        mIcon.setOnClickListener(new CallbackClickListener(this, context));
    }

    private View root;
    private ImageView mIcon;

    private int maxCount;
    private LinearLayout container;

    /**
     * Shows nothing when the remaining room is zero or less.
     */
    public void showOverflowTip() {
        int validCount = 0;
        if (container != null) {
            int count = container.getChildCount();
            if (count > 0) {
                View lastButton = container.getChildAt(count - 1);
                if (lastButton instanceof AddPictureView
                        && ((AddPictureView) lastButton).isPlaceholder()) {
                    // The trailing placeholder is not a picture, so it is left out of the count:
                    // with 4 children and the last one a placeholder, validCount is 3.
                    validCount = count - 1;
                    if (validCount < 0) {
                        validCount = 0;
                    }
                }
            }
        }
        // With maxCount 9 and validCount 3, c is 6, so the popup may offer at most 6 more
        // pictures.
        int c = maxCount - validCount;
        if (c > 0) {
            SelectPicturePopup view = new SelectPicturePopup(getContext());
            view.setMaxPictures(c);
            view.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void bindPicture(Activity activity, LocalBitmapInfo value) {
        String url = value.getStorageAsUri();
        mIcon.setOnClickListener(new PictureClickListener(this, url, activity));
        ViewUtil.loadImage(url, mIcon);
        // The tag is set after the image load is started, and from then on isPlaceholder returns
        // false and getPicture returns this value.
        mIcon.setTag(value);
    }

    /**
     * A null tag also counts as a placeholder.
     */
    public boolean isPlaceholder() {
        Object tag = mIcon.getTag();
        if (tag instanceof LocalBitmapInfo) {
            return false;
        }
        return true;
    }

    /**
     * A negative cap becomes 9, zero stays 0 and blocks the popup, and any positive value is kept
     * as given.
     */
    public void setContainer(LinearLayout container, int maxCount) {
        this.container = container;
        if (maxCount < 0) {
            this.maxCount = 9;
        } else if (maxCount == 0) {
            this.maxCount = 0;
        } else {
            this.maxCount = maxCount;
        }
    }

    /**
     * Returns null while the slot is still a placeholder with no tag.
     */
    public LocalBitmapInfo getPicture() {
        Object tag = mIcon.getTag();
        return (LocalBitmapInfo) tag;
    }
}
