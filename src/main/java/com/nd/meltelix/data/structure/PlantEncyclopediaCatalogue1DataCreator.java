/*
 * Rebuilds catalogue entries from a Parcel for the CREATOR field, delegating reads to the entry's
 * Parcel constructor and sizing arrays with null slots.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class PlantEncyclopediaCatalogue1DataCreator implements Parcelable.Creator<PlantEncyclopediaCatalogue1Data> {

    @Override
    public PlantEncyclopediaCatalogue1Data createFromParcel(Parcel in) {
        return new PlantEncyclopediaCatalogue1Data(in);
    }

    @Override
    public PlantEncyclopediaCatalogue1Data[] newArray(int size) {
        return new PlantEncyclopediaCatalogue1Data[size];
    }
    
}
