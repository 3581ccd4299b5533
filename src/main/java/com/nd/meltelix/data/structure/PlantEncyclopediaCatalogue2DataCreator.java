/*
 * Serves as CREATOR for the name-and-sub-list entry, building each instance through its Parcel
 * constructor and allocating arrays whose slots start as null.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class PlantEncyclopediaCatalogue2DataCreator implements Parcelable.Creator<PlantEncyclopediaCatalogue2Data> {

    @Override
    public PlantEncyclopediaCatalogue2Data createFromParcel(Parcel in) {
        return new PlantEncyclopediaCatalogue2Data(in);
    }

    @Override
    public PlantEncyclopediaCatalogue2Data[] newArray(int size) {
        return new PlantEncyclopediaCatalogue2Data[size];
    }
    
}
