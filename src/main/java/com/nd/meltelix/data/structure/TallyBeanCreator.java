/*
 * Parcelable.Creator for TallyBean: rebuilds each TallyBean through its constructor taking the
 * Parcel.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class TallyBeanCreator implements Parcelable.Creator<TallyBean> {

    @Override
    public TallyBean createFromParcel(Parcel in) {
        return new TallyBean(in);
    }

    /**
     * Every returned slot starts null.
     */
    @Override
    public TallyBean[] newArray(int size) {
        return new TallyBean[size];
    }

}
