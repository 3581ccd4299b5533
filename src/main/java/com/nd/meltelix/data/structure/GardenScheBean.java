/*
 * Holds one care scheme record mapped by Gson and moves it through a Parcel. No constructor is
 * declared, so CREATOR makes an empty instance with the implicit no-argument constructor and then
 * fills it with readFromParcel. readFromParcel must read the ten fields in the order writeToParcel
 * writes them.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GardenScheBean implements Parcelable {
	@SerializedName("userid")
	public long   userid;		 // 发布者
	@SerializedName("schemeid")
	public long   schemeid;		 // 养护方案ID
	@SerializedName("breed")
	public String breed;		 // 适用花品
	@SerializedName("addtime")
	public String addtime;		 // 添加时间
	@SerializedName("ismark")		
	public int    ismark;		 // 是否个人收藏
	@SerializedName("subscribecount")
	public int    subscribecount;// 收藏次数
	@SerializedName("name")		 
	public String name;			 // 名称
	@SerializedName("picture")		 
	public String picture;		 // 养护方案图片
	@SerializedName("nickname")
	public String nickname;		 // 发布者昵称
	@SerializedName("usericon")
	public String usericon;		 // 发布者头像

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Overwrites every field of this instance, starting at the Parcel's current position. It
	 * expects data laid out by writeToParcel and performs no checks on it.
	 */
	public void readFromParcel(Parcel in) {
		userid     = in.readLong();
		schemeid   = in.readLong();
		breed      = in.readString();
		addtime    = in.readString();
		ismark     = in.readInt();
		subscribecount = in.readInt();
		name       = in.readString();
		picture    = in.readString();
		nickname   = in.readString();
		usericon   = in.readString();
		
		
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(userid);
		dest.writeLong(schemeid);
		dest.writeString(breed);
		dest.writeString(addtime);
		dest.writeInt(ismark);
		dest.writeInt(subscribecount);
		dest.writeString(name);
		dest.writeString(picture);
		dest.writeString(nickname);
		dest.writeString(usericon);
	}
	
	public static final Creator<GardenScheBean> CREATOR
	= new Creator<GardenScheBean>() {

		@Override
		public GardenScheBean[] newArray(int size) {
			return new GardenScheBean[size];
		}

		@Override
		public GardenScheBean createFromParcel(Parcel in) {
			// Building the object first and filling it afterwards is how this class is rebuilt,
			// since it has no Parcel constructor.
			GardenScheBean br = new GardenScheBean();
			br.readFromParcel(in);
			return br;
		}
	};

}
