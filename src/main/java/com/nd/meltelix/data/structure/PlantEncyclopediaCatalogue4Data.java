/*
 * Parcelable pair of photo URL and name that can travel in intents. CREATOR rebuilds it through
 * the Parcel constructor, which reads the strings in the same order writeToParcel writes them.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plant entry of a catalogue's plant list.
 */
@Deprecated
public class PlantEncyclopediaCatalogue4Data implements Parcelable {
    public String mPhotoUrl;
    public String mName;

    public static final Creator<PlantEncyclopediaCatalogue4Data> CREATOR = new Creator<PlantEncyclopediaCatalogue4Data>() {
        @Override
        public PlantEncyclopediaCatalogue4Data createFromParcel(Parcel in) {
            return new PlantEncyclopediaCatalogue4Data(in);
        }

        @Override
        public PlantEncyclopediaCatalogue4Data[] newArray(int size) {
            return new PlantEncyclopediaCatalogue4Data[size];
        }
    };

    public PlantEncyclopediaCatalogue4Data() {

    }

    public PlantEncyclopediaCatalogue4Data(Parcel in) {
        // The order must match writeToParcel: URL first, then name. Swapping one side alone would
        // put each value in the other field.
        mPhotoUrl = in.readString();
        mName = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPhotoUrl);
        dest.writeString(mName);
    }
}
