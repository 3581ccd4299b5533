/*
 * Holds one plant in a user's garden as Gson-mapped fields, plus waterdateLong, which only code or
 * a Parcel sets. The Parcel constructor and writeToParcel walk the same sixteen fields in the same
 * order, and CREATOR calls that constructor, so the two lists must be edited together. The picture
 * travels as a nested ImageInfo Parcelable.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GardenPlantData implements Parcelable {

	@SerializedName("plantid")
	public long  				plantid;     // 植物id
	@SerializedName("userid")
	public long  				userid;      // 拥有者用户id
	@SerializedName("name")
	public String 				name;	     // 名称
	@SerializedName("picture")
	public ImageInfo 			picture;      // 图片
	@SerializedName("breed")
	public String				breed;       // 品种名称
	@SerializedName("basin")
	public int  				basin;       // 花盆样式
	@SerializedName("material")
	public int  				material;    // 花盆材质
	@SerializedName("area")
	public String 				area;	     // 花盆种植面积
	@SerializedName("env")
	public int  				env;	     // 种植环境
	@SerializedName("isassorted")
	public int  				isassorted;  // 是否混培
	@SerializedName("ispublic")
	public int  				ispublic;    // 日志是否公开
	@SerializedName("period")
	public int  				period;      // 时期
	@SerializedName("waterdate")
    public String 				waterdate;
	/**
	 * Has no SerializedName mapping, so JSON parsing never fills it; it is set only in code or restored
	 * from a Parcel.
	 */
	public long  				waterdateLong;      // 浇水日期
	@SerializedName("likecount")
	public int  				likecount;   // 点赞总数计数
	@SerializedName("addtime")
	public String 				addtime;     // 添加时间
	
	public GardenPlantData() {

	}


	/**
	 * Reads are positional. If one read here is dropped or moved, every later field is read from
	 * the wrong place and takes the bytes written for another field.
	 */
	public GardenPlantData(Parcel in) {
		plantid    = in.readLong();
		userid     = in.readLong();
		name       = in.readString();
		// writeParcelable accepts a null picture and readParcelable then returns null, so a plant
		// without a picture comes back with picture still null.
		picture    = in.readParcelable(ImageInfo.class.getClassLoader());
		breed      = in.readString();
		basin      = in.readInt();
		material   = in.readInt();
		area       = in.readString();
		env        = in.readInt();
		isassorted = in.readInt();
		ispublic   = in.readInt();
		period     = in.readInt();
		waterdate  = in.readString();
		// waterdateLong sits between waterdate and likecount in both the read order and the write
		// order.
		waterdateLong = in.readLong();
		likecount  = in.readInt();
		addtime    = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(plantid);
		dest.writeLong(userid);
		dest.writeString(name);
		dest.writeParcelable(picture,flags);
		dest.writeString(breed);
		dest.writeInt(basin);
		dest.writeInt(material);
		dest.writeString(area);
		dest.writeInt(env);
		dest.writeInt(isassorted);
		dest.writeInt(ispublic);
		dest.writeInt(period);
		dest.writeString(waterdate);
		dest.writeLong(waterdateLong);
		dest.writeInt(likecount);
		dest.writeString(addtime);
	}

	public static final Creator<GardenPlantData> CREATOR
	= new Creator<GardenPlantData>() {

		@Override
		public GardenPlantData[] newArray(int size) {
			return new GardenPlantData[size];
		}

		@Override
		public GardenPlantData createFromParcel(Parcel in) {
			return new GardenPlantData(in);
		}
	};

}
