/*
 * Records one plant's task status in the garden date view: plant id, finish flag, plant name and
 * task id. Gson fills it from JSON, isfinish and doSetIsfinish read and set the flag, and the
 * Parcel constructor reads the four fields in the order writeToParcel writes them.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Title: GardenDatetaskPlantData.java</p>
 * <p>Description: 花园植株任务状态</p>
 */
public class GardenDatetaskPlantData implements Parcelable {

	/**
     * 植株ID
     */
    @SerializedName("plantid")
    public long plantid;
    
    /**
     * 任务是否完成,1-完成
     */
    @SerializedName("isfinish")
    public int isfinish;
    
    /**
     * 植株名称
     */
    @SerializedName("name")
    public String name;
    
    /**
     * 任务ID
     */
    @SerializedName("taskid")
    public long taskid;
	
    public GardenDatetaskPlantData(){}
    public GardenDatetaskPlantData(Parcel source){
    	this.plantid = source.readLong();
    	this.isfinish = source.readInt();
    	this.name = source.readString();
    	this.taskid = source.readLong();
    }
    
    /**
     * 判断任务是否已完成
     * @return isfinish为1时为true
     */
    public boolean isfinish(){
    	// Only the value 1 counts as finished; 0 or any other number gives false.
    	return isfinish == 1;
    }
    
    /**
     * Sets the flag to 1, after which isfinish() returns true and the value 1 is what gets
     * parceled.
     */
    public void doSetIsfinish(){
    	isfinish = 1;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeLong(plantid);
		dest.writeInt(isfinish);
		dest.writeString(name);
		dest.writeLong(taskid);
    }
    
    public static final Parcelable.Creator<GardenDatetaskPlantData> CREATOR = new Parcelable.Creator<GardenDatetaskPlantData>() {
        @Override
        public GardenDatetaskPlantData createFromParcel(Parcel in) {
            return new GardenDatetaskPlantData(in);
        }
        @Override
        public GardenDatetaskPlantData[] newArray(int size) {
            return new GardenDatetaskPlantData[size];
        }
    };
}
