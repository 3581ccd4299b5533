/*
 * Row view for a top-level catalogue entry, showing a picture, a name and a description. The
 * constructor inflates the layout and caches its child views. bind then attaches a click listener
 * that holds the activity and the entry, loads the picture through ViewUtil and fills the two
 * texts.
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
import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

public final class CatalogueItemView extends LinearLayout {

    private ImageView pictureView;

    private TextView nameView;

    private TextView descView;

    private View rootView;

    public CatalogueItemView(final Context context) {
        super(context);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_plant_encyclopedia_catalogue1, this, true);
        pictureView = (ImageView) rootView.findViewById(R.id.pe_image_view);
        nameView = (TextView) rootView.findViewById(R.id.pe_tv_name);
        descView = (TextView) rootView.findViewById(R.id.pe_tv_desc);
    }

    public void bind(Activity activity, PlantCatalogueData data) {
        // A new listener is set on every bind, so a recycled row navigates with the entry it shows
        // now and not the one it showed before.
        rootView.setOnClickListener(new CatalogueItemClickListener(this, activity, data));
        
        ViewUtil.loadImage(data.mPicture, pictureView);

        AppUtils.setTextIfNotEmpty(nameView, data.mName);
        AppUtils.setTextIfNotEmpty(descView, data.mDescribe);
    }
}
