/*
 * Supplies CREATOR for the item-list wrapper, building instances via its Parcel constructor and
 * returning arrays of the requested size with null entries.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class PlantEncyclopediaDetailMoreDataCreator implements
        Parcelable.Creator<PlantEncyclopediaDetailMoreData> {

    @Override
    public PlantEncyclopediaDetailMoreData createFromParcel(Parcel in) {
        return new PlantEncyclopediaDetailMoreData(in);
    }

    @Override
    public PlantEncyclopediaDetailMoreData[] newArray(int size) {
        return new PlantEncyclopediaDetailMoreData[size];
    }

}
