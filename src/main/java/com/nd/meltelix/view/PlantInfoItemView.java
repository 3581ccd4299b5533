/*
 * Grid cell showing a plant's picture and name. The constructor inflates the layout once. bind
 * attaches a new PlantInfoClickListener holding the activity and the entry, so a recycled cell
 * opens the plant it shows now. It then loads the picture through ViewUtil and sets the name.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

public final class PlantInfoItemView extends LinearLayout {

    private View rootView;

    private ImageView imageView;

    private TextView nameView;

    public PlantInfoItemView(Context context) {
        super(context);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_plant_encyclopedia_catalogue4, this,
                true);
        imageView = (ImageView) rootView.findViewById(R.id.pe_image_view);
        nameView = (TextView) rootView.findViewById(R.id.pe_tv_name);
    }

    /**
     * data must be non-null, because mPicture is read without a check.
     */
    public void bind(Activity activity, PlantInfoData data) {
        rootView.setOnClickListener(new PlantInfoClickListener(this, activity, data));

        ViewUtil.loadImage(data.mPicture, imageView);

        AppUtils.setTextIfNotEmpty(nameView, data.mName);
    }
}
