/*
 * Parcelable holder of one shared photo URL, passed between screens through intents. CREATOR
 * rebuilds it with the Parcel constructor, which reads the single string writeToParcel writes.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo that others shared of a plant.
 */
@Deprecated
public class PlantEncyclopediaDetailShareItemData implements Parcelable {
    public String mPhotoUrl;

    public static final Creator<PlantEncyclopediaDetailShareItemData> CREATOR = new Creator<PlantEncyclopediaDetailShareItemData>() {
        @Override
        public PlantEncyclopediaDetailShareItemData createFromParcel(Parcel in) {
            return new PlantEncyclopediaDetailShareItemData(in);
        }

        @Override
        public PlantEncyclopediaDetailShareItemData[] newArray(int size) {
            return new PlantEncyclopediaDetailShareItemData[size];
        }
    };

    public PlantEncyclopediaDetailShareItemData() {

    }

    public PlantEncyclopediaDetailShareItemData(Parcel in) {
        // Mirrors writeToParcel; any added field must be read at the same position it is written.
        mPhotoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPhotoUrl);
    }
}
