/*
 * Entry view for the more-plants page of the detail header, showing a picture and a name.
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

public final class PlantMoreItemView extends LinearLayout {

    private View rootView;

    private ImageView imageView;

    private TextView nameView;

    public PlantMoreItemView(Context context) {
        super(context);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_plant_encyclopedia_detail_top_more_item,
                this, true);
        imageView = (ImageView) rootView.findViewById(R.id.pe_image_view);
        nameView = (TextView) rootView.findViewById(R.id.pe_tv_name);
    }

    public void bind(Activity activity, PlantInfoData data) {
        // A missing activity or entry hides the cell with INVISIBLE rather than GONE, so the cell
        // still takes its space and the other cells keep their positions. The other branch sets
        // VISIBLE again, because an earlier bind may have hidden the view.
        if (activity == null || data == null) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);

            rootView.setOnClickListener(new PlantMoreClickListener(this, activity, data));

            ViewUtil.loadImage(data.mPicture, imageView);

            AppUtils.setTextIfNotEmpty(nameView, data.mName);
        }
    }
}
