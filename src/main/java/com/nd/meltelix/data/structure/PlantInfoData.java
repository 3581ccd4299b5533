package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.b.a.a.a_2;

public class PlantInfoData implements Parcelable {
    public static final Creator<PlantInfoData> CREATOR = new PlantInfoDataCreator();
    @a_2(a = "plantid")
    public long mPlantid;
    @a_2(a = "name")
    public String mName;
    @a_2(a = "picture")
    public String mPicture;
    @a_2(a = "favcount")
    public int mFavcount;
    @a_2(a = "visitcount")
    public int mVisitcount;
    public PlantDetailData mDetail;

    public PlantInfoData() {

    }

    /**
     * The read order must match writeToParcel: the long, two strings, two ints, then the nested
     * detail.
     */
    public PlantInfoData(Parcel in) {
        mPlantid = in.readLong();
        mName = in.readString();
        mPicture = in.readString();
        mFavcount = in.readInt();
        mVisitcount = in.readInt();
        // A null mDetail written by writeParcelable reads back as null. PlantDetailData's class
        // loader is used to resolve the nested class.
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
