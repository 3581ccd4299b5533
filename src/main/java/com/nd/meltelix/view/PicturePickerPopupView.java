/*
 * Builds the picture-source sheet with four options: take a picture, pick from the album, pick
 * from records, and cancel. Each option gets its own listener holding this view. The take and
 * album listeners call dismiss, which only forwards to the listener set through
 * setDismissListener, so the popup closes only if its owner set one. maxCount, set through
 * setMaxCount, is the cap AlbumPickClickListener passes to the album picker.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public class PicturePickerPopupView
        extends RelativeLayout
        implements DismissListenerHolder {

    public PicturePickerPopupView(Context context, Fragment fragment) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        root = inflater.inflate(R.layout.view_garden_plant_select_picture_option, this, true);

        mTakePicture = root.findViewById(R.id.tv_take_picture);
        mPickupPictureFromAlbum = root.findViewById(R.id.tv_pickup_picture_from_album);
        mPickupPictureFromRecord = root.findViewById(R.id.tv_pickup_picture_from_record);
        mCancel = root.findViewById(R.id.cancel);

        mTakePicture.setOnClickListener(new TakePictureClickListener(this, context, fragment));
        mPickupPictureFromAlbum.setOnClickListener(new AlbumPickClickListener(this, context, fragment));
        mPickupPictureFromRecord.setOnClickListener(new DevelopingToastClickListener(this, context));
        // The cancel option gets its own listener that holds this popup.
        mCancel.setOnClickListener(new CancelDiaryClickListener2(this));
    }

    private View root;

    private View mTakePicture;

    private View mPickupPictureFromAlbum;

    protected View mPickupPictureFromRecord;

    private View mCancel;

    private PopupWindow.OnDismissListener listener;

    /**
     * Does not hide anything by itself; with no listener set, calling it has no effect.
     */
    protected final void dismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Package-visible so AlbumPickClickListener can read it at click time; it defaults to 1 until
     * setMaxCount is called.
     */
    int maxCount = 1;

    /**
     * A negative value becomes 9, zero stays 0 and any positive value is kept: -1 gives 9 and 3
     * gives 3.
     */
    public final void setMaxCount(int maxCount) {
        if (maxCount < 0) {
            this.maxCount = 9;
        } else if (maxCount == 0) {
            this.maxCount = 0;
        } else {
            this.maxCount = maxCount;
        }
    }

    @Override
    public final void setDismissListener(PopupWindow.OnDismissListener value) {
        this.listener = value;
    }
}
