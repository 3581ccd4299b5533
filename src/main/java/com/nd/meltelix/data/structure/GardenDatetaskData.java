/*
 * Groups the plant task entries for one task type in a garden date view, filled from JSON by Gson
 * and passed as a Parcelable. The plant list travels as a Parcelable array: writeToParcel converts
 * the list to an array, and the Parcel constructor rebuilds an ArrayList from it, casting each
 * element back to GardenDatetaskPlantData.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: GardenDatetaskData.java</p>
 * <p>Description: 花园按日期的任务列表数据</p>
 */
public class GardenDatetaskData implements Parcelable {

    /** 任务类型 */
    @SerializedName("type")
    public int type;

    /** 任务植株列表 */
    @SerializedName("plants")
    public List<GardenDatetaskPlantData> plants;

    public GardenDatetaskData(){}
    public GardenDatetaskData(Parcel source){
        type = source.readInt();
        Parcelable[] objs = source.readParcelableArray(GardenDatetaskPlantData.class.getClassLoader());
        // A null list was written as a null array, so it is restored as null rather than as an
        // empty list. An empty list comes back as an empty list.
        if(objs == null){
            plants = null;
        }else{
            plants = new ArrayList<GardenDatetaskPlantData>();
            for(Parcelable obj : objs){
                plants.add((GardenDatetaskPlantData) obj);
            }
        }
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // Passing a zero-length typed array to toArray lets the list allocate an array of the
        // right size. A null list is passed through as null, so the reader can tell a null list
        // from an empty one.
        dest.writeParcelableArray(
                plants == null ? null : plants.toArray(new GardenDatetaskPlantData[0]),
                        flags);
    }

    public static final Parcelable.Creator<GardenDatetaskData> CREATOR = new Parcelable.Creator<GardenDatetaskData>() {
        @Override
        public GardenDatetaskData createFromParcel(Parcel in) {
            return new GardenDatetaskData(in);
        }
        @Override
        public GardenDatetaskData[] newArray(int size) {
            return new GardenDatetaskData[size];
        }
    };
}
