/*
 * Holds one plant's id, name, picture, two counts and an attached detail object, filled from JSON
 * by Gson through the SerializedName keys and moved across a Parcel as a long, two strings, two
 * ints and a nested Parcelable, in that order.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlantInfoData implements Parcelable {
    public static final Creator<PlantInfoData> CREATOR = new PlantInfoDataCreator();
    @SerializedName("plantid")
    public long mPlantid;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("favcount")
    public int mFavcount;
    @SerializedName("visitcount")
    public int mVisitcount;
    /**
     * Has no SerializedName, so Gson matches it under the field name itself; a null value is
     * written and read back as null by Parcel.
     */
    public PlantDetailData mDetail;

    public PlantInfoData() {

    }

    public PlantInfoData(Parcel in) {
        mPlantid = in.readLong();
        mName = in.readString();
        mPicture = in.readString();
        mFavcount = in.readInt();
        mVisitcount = in.readInt();
        mDetail = in.readParcelable(PlantDetailData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mPlantid);
        dest.writeString(mName);
        dest.writeString(mPicture);
        dest.writeInt(mFavcount);
        dest.writeInt(mVisitcount);
        dest.writeParcelable(mDetail, flags);
    }
}
