/*
 * One editable photo cell: bind loads the image from the given path and wires two click targets,
 * the delete button to onDelete and the rest of the item to onPhotoClick, both carrying the same
 * position. The position is captured at bind time, so the view must be bound again when its
 * position changes.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;

public final class PhotoItemView extends RelativeLayout {

    private View rootView;
    private ImageView photoView;
    private ImageView deleteView;


    public PhotoItemView(final Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(
                R.layout.listitem_garden_daily_edit_photo, this, true);
        photoView = (ImageView) rootView.findViewById(R.id.imgPhoto);
        deleteView = (ImageView) rootView.findViewById(R.id.btnDel);
    }

    public final void bind(final int position, final String path, final PhotoActionListener listener) {
        ViewUtil.loadImage(path, photoView);

        deleteView.setOnClickListener(new PhotoDeleteClickListener(this, listener, position, path));
        rootView.setOnClickListener(new PhotoClickListener(this, listener, position, path));
    }

}
