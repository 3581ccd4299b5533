/*
 * Represents one catalogue node: Gson fills its id, name, picture and description, and child nodes
 * in mSubList form a tree. As a Parcelable it writes the four scalar fields, then a child count,
 * then each child, and its Parcel constructor reads them back in that order.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlantCatalogueData implements android.os.Parcelable {
    public static final Creator<PlantCatalogueData> CREATOR = new Creator<PlantCatalogueData>() {

        @Override
        public PlantCatalogueData createFromParcel(Parcel source) {
            return new PlantCatalogueData(source);
        }

        @Override
        public PlantCatalogueData[] newArray(int size) {
            return new PlantCatalogueData[size];
        }
    };
    @SerializedName("catalogueid")
    public long mCatalogueid;

    @SerializedName("name")
    public String mName;

    @SerializedName("picture")
    public String mPicture;

    @SerializedName("describe")
    public String mDescribe;


    /**
     * Has no serialized key; a null list is parceled as count 0.
     */
    public List<PlantCatalogueData> mSubList;

    public PlantCatalogueData() {
    }

    public PlantCatalogueData(Parcel source) {
        this.mCatalogueid = source.readLong();
        this.mName = source.readString();
        this.mPicture = source.readString();
        this.mDescribe = source.readString();

        // Always creates a list, so a node written with a null mSubList comes back with an empty
        // list, not null.
        final int count = source.readInt();
        mSubList = new ArrayList<PlantCatalogueData>();
        for (int i = 0; i < count; i++) {
            PlantCatalogueData p = source.readParcelable(PlantCatalogueData.class.getClassLoader());
            mSubList.add(p);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mCatalogueid);
        dest.writeString(this.mName);
        dest.writeString(this.mPicture);
        dest.writeString(this.mDescribe);

        // For example, two children write the count 2 and then two nested parcels, each of which
        // writes its own count in turn.
        final int count = (mSubList == null) ? 0 : mSubList.size();
        dest.writeInt(count);
        for (int i = 0; i < count; i++) {
            PlantCatalogueData p = mSubList.get(i);
            dest.writeParcelable(p, flags);
        }
    }
}
