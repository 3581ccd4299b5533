/*
 * Writes a city-picker choice back into FreeShareActivity. The two indices seed the next picker.
 * The area string, the province name followed directly by the city name with no separator, fills
 * the address row and satisfies the submit check for an address.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.CitySelectListener;

final class ShareAddressSelectListener implements CitySelectListener {

    private FreeShareOptionClickListener owner;

    ShareAddressSelectListener(FreeShareOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCitySelected(int provinceIdx, String provinceName,
            int cityIdx, String cityName) {
        this.owner.activity.provinceIndex = provinceIdx;
        this.owner.activity.cityIndex = cityIdx;
        this.owner.activity.area = provinceName + cityName;
        this.owner.activity.addressItem
                .setValue(this.owner.activity.area);
    }
}
