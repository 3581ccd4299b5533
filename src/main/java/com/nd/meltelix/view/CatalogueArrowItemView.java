/*
 * Row view for a second-level catalogue entry that either expands or collapses a group or opens a
 * detail page. The constructor inflates the layout once. bind is called for each row and sets the
 * arrow icon and the click listener to match the entry.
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

public final class CatalogueArrowItemView extends LinearLayout {

    private View rootView;

    private TextView nameView;

    private ImageView rightImageView;

    public CatalogueArrowItemView(Context context) {
        super(context);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_plant_encyclopedia_catalogue2, this,
                true);

        nameView = (TextView) rootView.findViewById(R.id.pe_cata_name);
        rightImageView = (ImageView) rootView.findViewById(R.id.image_view_right);
    }

    public void bind(CatalogueCallback listener, PlantCatalogueData data, int groupIndex, boolean expanded,
            boolean hasChildren) {
        AppUtils.setTextIfNotEmpty(nameView, data.mName);

        // A row with children shows an up arrow when open and a down arrow when closed, and a
        // click reports its expanded value to setGroupExpanded. A leaf row gets a right arrow and
        // opens the detail page instead.
        if (hasChildren) {
            if (expanded) {
                rightImageView.setImageResource(R.drawable.icon_arrow_up);
            } else {
                rightImageView.setImageResource(R.drawable.icon_arrow_down);
            }

            rootView.setOnClickListener(new ArrowExpandClickListener(this, listener, groupIndex, expanded));
        } else {
            rightImageView.setImageResource(R.drawable.icon_arrow_right);

            rootView.setOnClickListener(new ArrowItemClickListener(this, listener, data));
        }
    }
}
