/*
 * Child row view under an expanded catalogue group, showing an icon and a name. bind sets a fresh
 * click listener for the entry, fills the views and picks the row background from the child's
 * position.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.fragment.CatalogueCallback;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

public final class CatalogueSubItemView extends LinearLayout {

    private View rootView;

    private View rowView;

    private ImageView leftImageView;

    private TextView nameView;

    public CatalogueSubItemView(Context context) {
        super(context);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_plant_encyclopedia_catalogue2_sub, this,
                true);

        rowView = rootView.findViewById(R.id.root_rl);
        leftImageView = (ImageView) rootView.findViewById(R.id.image_view_left);
        nameView = (TextView) rootView.findViewById(R.id.pe_cata_name);
    }

    public void bind(CatalogueCallback listener, PlantCatalogueData data, int subIndex) {
        rootView.setOnClickListener(new CatalogueSubClickListener(this, listener, data));

        AppUtils.setTextIfNotEmpty(nameView, data.mName);
        ViewUtil.loadImage(data.mPicture, leftImageView);

        // The background depends on the one-based position. For example, subIndex 2 gives last 3,
        // which divides by 3, so the row takes sl_pe_c2_child_bg_i_clr. subIndex 0, 1, 3 and 4
        // give 1, 2, 4 and 5, so those rows take sl_pe_c2_child_bg_o_clr, which makes every third
        // child differ.
        int last = subIndex + 1;
        int bg = last % 3 == 0 ? R.drawable.sl_pe_c2_child_bg_i_clr : R.drawable.sl_pe_c2_child_bg_o_clr;
        rowView.setBackgroundResource(bg);
    }
}
