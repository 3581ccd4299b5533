/*
 * Carries two int flags filled by Gson from isfollowlabel and ischange, and parcels them as two
 * ints, written and read in that order with the follow flag first.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LabelisChange implements Parcelable {
    @SerializedName("isfollowlabel")
    public int isfollowlabel; //是否关注
    @SerializedName("ischange")
    public int ischange; //是否换一批

    public LabelisChange(){}

    /**
     * Sets both flags at once: attend goes to the follow flag and replace to the change flag.
     */
    public LabelisChange(int attend, int replace) {
        this.isfollowlabel = attend;
        this.ischange = replace;
    }


    public LabelisChange(Parcel source) {
        // Read order must match writeToParcel: the follow flag first, then the change flag.
        this.isfollowlabel = source.readInt();
        this.ischange = source.readInt();
    }


    public static final Creator<LabelisChange> CREATOR = new Creator<LabelisChange>() {

        @Override
        public LabelisChange createFromParcel(Parcel source) {
            return new LabelisChange(source);
        }

        @Override
        public LabelisChange[] newArray(int size) {
            return new LabelisChange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isfollowlabel);
        dest.writeInt(ischange);
    }
}
