/*
 * Acts as CREATOR for plant info, delegating to the Parcel constructor and allocating arrays of
 * null slots.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class PlantInfoDataCreator implements Parcelable.Creator<PlantInfoData> {

    @Override
    public PlantInfoData createFromParcel(Parcel in) {
        return new PlantInfoData(in);
    }

    @Override
    public PlantInfoData[] newArray(int size) {
        return new PlantInfoData[size];
    }

}
