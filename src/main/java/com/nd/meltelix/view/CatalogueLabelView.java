/*
 * Single-label view that inflates the catalogue label layout and shows the given string in its
 * text view.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.util.AppUtils;

/**
 * @ClassName: CatalogueLabelView
 */

public final class CatalogueLabelView extends LinearLayout {
    private TextView labelView;

    /**
     * Private, so every instance comes through the public constructor, which fills the label after
     * inflation.
     */
    private CatalogueLabelView(Context context) {
        super(context);

        labelView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.view_garden_plant_catalogue_label, this, true)
                .findViewById(R.id.tv_label);
    }

    public CatalogueLabelView(Context context, String catalogueString) {
        // Chaining runs the inflation first, so labelView is set before the text is applied.
        this(context);
        AppUtils.setTextIfNotEmpty(labelView, catalogueString);
    }
}
