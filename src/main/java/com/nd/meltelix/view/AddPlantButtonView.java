/*
 * Wraps the add-plant button layout in a LinearLayout and exposes one setter, so a caller reacts
 * to taps on the inner text view rather than on the whole row.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

/**
 * @ClassName: AddPlantButtonView
 */


public final class AddPlantButtonView extends LinearLayout {
    private TextView addPlantView;

    public AddPlantButtonView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.listitem_garden_plant_add_newplant_btn, this, true);
        // With attachToRoot true, inflate returns this layout itself, so this clears the row's own
        // listener. Taps are wired only through setOnAddClickListener.
        view.setOnClickListener(null);

        addPlantView = (TextView) view.findViewById(R.id.tv_addplant);
    }

    public void setOnAddClickListener(View.OnClickListener listener) {

        addPlantView.setOnClickListener(listener);
    }
}
