package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.view.CityPickerDialog;
import com.nd.meltelix.view.CitySelectListener;

/**
 * Opens the city picker; the chosen province and city are shown joined, e.g. "A" and "B" as "AB".
 */
final class AddressAreaClickListener implements View.OnClickListener, CitySelectListener {
    private AddressEditActivity activity;

    AddressAreaClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideSoftInput(activity);
        CityPickerDialog.show(activity, v, -1, -1, this);
    }

    @Override
    public final void onCitySelected(int provinceIndex, String province, int cityIndex, String city) {
        activity.areaValueView.setText(province + city);
    }
}
