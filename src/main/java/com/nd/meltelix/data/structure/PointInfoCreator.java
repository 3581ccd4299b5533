/*
 * Serves as CREATOR for PointInfo, rebuilding instances via its Parcel constructor and allocating
 * null-filled arrays.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class PointInfoCreator implements Parcelable.Creator<PointInfo> {

    @Override
    public PointInfo createFromParcel(Parcel in) {
        return new PointInfo(in);
    }

    @Override
    public PointInfo[] newArray(int size) {
        return new PointInfo[size];
    }

}
