/*
 * Carries a GardenPlantData with a count and a collection id. Gson fills them from the plant,
 * count and collectionid keys, and they pass between components as a Parcelable.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class NoteShareData implements android.os.Parcelable {
    public static final Creator<NoteShareData> CREATOR = new Creator<NoteShareData>() {

        @Override
        public NoteShareData createFromParcel(Parcel source) {
            return new NoteShareData(source);
        }

        @Override
        public NoteShareData[] newArray(int size) {
            return new NoteShareData[size];
        }
    };
    @SerializedName("plant")
    public GardenPlantData gardenPlant;

    @SerializedName("count")
    public int count;

    @SerializedName("collectionid")
    public long collectionid;

    public NoteShareData() {
    }

    /**
     * Reads the nested plant first, then the int and the long, mirroring writeToParcel; the plant
     * may come back null because writeParcelable records a null marker.
     */
    public NoteShareData(Parcel source) {
        this.gardenPlant = source.readParcelable(GardenPlantData.class.getClassLoader());
        this.count = source.readInt();
        this.collectionid = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.gardenPlant, flags);
        dest.writeInt(this.count);
        dest.writeLong(this.collectionid);
    }
}
