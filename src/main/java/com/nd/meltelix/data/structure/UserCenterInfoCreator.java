/*
 * Creator that Android reaches through UserCenterInfo.CREATOR. createFromParcel delegates to the
 * Parcel constructor, and newArray returns an array of the requested size with every slot null.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class UserCenterInfoCreator implements Parcelable.Creator<UserCenterInfo>
{
    /*
     * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
     */
    @Override
    public UserCenterInfo createFromParcel(Parcel source)
    {
        return new UserCenterInfo(source);
    }

    /*
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public UserCenterInfo[] newArray(int size)
    {
        return new UserCenterInfo[size];
    }
}
