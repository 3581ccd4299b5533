/*
 * Parcelable.Creator for Post: rebuilds each Post through its constructor taking the Parcel.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

class PostCreator implements Parcelable.Creator<Post> {

    @Override
    public Post createFromParcel(Parcel in) {
        return new Post(in);
    }

    /**
     * All slots start null.
     */
    @Override
    public Post[] newArray(int size) {
        return new Post[size];
    }

}
