/*
 * Parcelable holder of a PointInfo and two counts. The Parcel constructor reads the point info,
 * the scheme count and then the plant count, matching writeToParcel, and UserCenterInfoCreator
 * calls it to rebuild instances.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCenterInfo implements Parcelable
{
    public PointInfo mPointInfo;
    public int       mSchemecount;
    public int       mPlantcount;

    public UserCenterInfo()
    {
    }

    public UserCenterInfo(Parcel in)
    {
        // May return null when a null PointInfo was written.
        this.mPointInfo = in.readParcelable(PointInfo.class.getClassLoader());
        this.mSchemecount = in.readInt();
        this.mPlantcount = in.readInt();
    }

    /*
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /*
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(this.mPointInfo, flags);
        dest.writeInt(this.mSchemecount);
        dest.writeInt(this.mPlantcount);
    }

    /**
     * Android looks up this field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UserCenterInfo> CREATOR =
            new UserCenterInfoCreator();
}
