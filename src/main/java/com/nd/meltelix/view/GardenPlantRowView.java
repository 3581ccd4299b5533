/*
 * Shows one list row of two fixed GardenPlantItemView slots. bind fills those slots in order from
 * the given plant list, skips null entries, hides any slot left unused, and hides the whole row
 * when the list is null or empty. Each slot gets the page, the plant's index in the list, the
 * listener and the select-mode flag for its own binding.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.GardenPlantData;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class GardenPlantRowView extends RelativeLayout {

    public GardenPlantRowView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = inflater.inflate(R.layout.listitem_garden_plant_linear,
                this, true);
        // Clears any click listener on the row's content view, so taps reach only the item slots.
        mContentView.setOnClickListener(null);

        // The row holds exactly two slots, so any plants past the second non-null entry are not
        // shown.
        mItems = Arrays
                .asList((GardenPlantItemView) mContentView
                                .findViewById(R.id.item_1),
                        (GardenPlantItemView) mContentView
                                .findViewById(R.id.item_2));
    }

    private View mContentView;
    private List<GardenPlantItemView> mItems;

    public void bind(Activity activity, int page,
                     List<GardenPlantData> plantDatas,
                     OnPlantItemListener parent, boolean isSelectMode) {
        if (plantDatas == null || plantDatas.isEmpty()) {
            mContentView.setVisibility(GONE);
            return;
        }
        mContentView.setVisibility(VISIBLE);
        // Every slot is hidden first so that a slot filled by an earlier bind does not stay
        // visible when the new list is shorter.
        for (GardenPlantItemView view : mItems) {
            view.setVisibility(INVISIBLE);
        }

        Iterator<GardenPlantItemView> viewIterator = mItems.iterator();
        // p is the index in plantDatas, not the slot number: for [A, null, B], A goes to the first
        // slot with p 0 and B to the second with p 2.
        for (int p = 0; p < plantDatas.size() && viewIterator.hasNext(); ++p) {
            GardenPlantData plantData = plantDatas.get(p);
            // A null entry does not take a slot; the iterator moves on only for plants that are
            // shown.
            if (plantData == null) {
                continue;
            }

            GardenPlantItemView view = viewIterator.next();
            view.setVisibility(VISIBLE);
            view.bind(activity, page, p, plantData, parent, isSelectMode);
        }
    }
}
