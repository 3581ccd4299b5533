/*
 * Rebuilds a NavEvent from a parcel by reading back the single JSON string that writeToParcel
 * wrote and parsing it again.
 */
package com.nd.meltelix.cordova;

import android.os.Parcel;
import android.os.Parcelable;

final class NavEventCreator implements Parcelable.Creator {
    NavEventCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new NavEvent(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new NavEvent[size];
    }
}
