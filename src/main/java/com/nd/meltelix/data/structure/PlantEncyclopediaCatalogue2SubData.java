/*
 * Parcelable holder of a single name that can be passed in intents and bundles. Android rebuilds
 * it through CREATOR, which calls the Parcel constructor. That constructor must read fields in the
 * same order writeToParcel writes them.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-catalogue entry of a second-level catalogue.
 */
@Deprecated
public class PlantEncyclopediaCatalogue2SubData implements Parcelable {
    public String mName;

    public static final Creator<PlantEncyclopediaCatalogue2SubData> CREATOR = new Creator<PlantEncyclopediaCatalogue2SubData>() {
        @Override
        public PlantEncyclopediaCatalogue2SubData createFromParcel(Parcel in) {
            return new PlantEncyclopediaCatalogue2SubData(in);
        }

        @Override
        public PlantEncyclopediaCatalogue2SubData[] newArray(int size) {
            return new PlantEncyclopediaCatalogue2SubData[size];
        }
    };

    public PlantEncyclopediaCatalogue2SubData() {

    }

    public PlantEncyclopediaCatalogue2SubData(Parcel in) {
        // Reads back the one string writeToParcel writes; a new field must be written and read at
        // the same position on both sides.
        mName = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
    }
}
