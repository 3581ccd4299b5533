/*
 * Serves as CREATOR for the share-photo list wrapper: createFromParcel delegates to its Parcel
 * constructor, and newArray allocates an array of null references.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class PlantEncyclopediaDetailShareDataCreator implements
        Parcelable.Creator<PlantEncyclopediaDetailShareData> {

    @Override
    public PlantEncyclopediaDetailShareData createFromParcel(Parcel in) {
        return new PlantEncyclopediaDetailShareData(in);
    }

    @Override
    public PlantEncyclopediaDetailShareData[] newArray(int size) {
        return new PlantEncyclopediaDetailShareData[size];
    }
    
}
