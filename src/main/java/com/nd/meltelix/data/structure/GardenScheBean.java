package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.json.mapping.annotation.JsonField;

/**
 * Has only the implicit no-argument constructor; CREATOR builds an empty bean and then fills it.
 */
public class GardenScheBean implements Parcelable {
	@JsonField(name="userid")
	public long   userid;		 // 发布者
	@JsonField(name="schemeid")
	public long   schemeid;		 // 养护方案ID
	@JsonField(name="breed")
	public String breed;		 // 适用花品
	@JsonField(name="addtime")
	public String addtime;		 // 添加时间
	@JsonField(name="ismark")		
	public int    ismark;		 // 是否个人收藏
	@JsonField(name="subscribecount")
	public int    subscribecount;// 收藏次数
	@JsonField(name="name")		 
	public String name;			 // 名称
	@JsonField(name="picture")		 
	public String picture;		 // 养护方案图片
	@JsonField(name="nickname")
	public String nickname;		 // 发布者昵称
	@JsonField(name="usericon")
	public String usericon;		 // 发布者头像

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Must read fields in the same order writeToParcel writes them; it overwrites every field, so
	 * it can also refill an existing instance.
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
			GardenScheBean br = new GardenScheBean();
			br.readFromParcel(in);
			return br;
		}
	};

}
