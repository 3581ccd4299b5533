/*
 * Acts as CREATOR for the plant detail record: createFromParcel delegates to the record's Parcel
 * constructor, and newArray returns an array of null slots.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class PlantEncyclopediaDetailDataCreator implements Parcelable.Creator<PlantEncyclopediaDetailData> {

    @Override
    public PlantEncyclopediaDetailData createFromParcel(Parcel in) {
        return new PlantEncyclopediaDetailData(in);
    }

    @Override
    public PlantEncyclopediaDetailData[] newArray(int size) {
        return new PlantEncyclopediaDetailData[size];
    }

}
