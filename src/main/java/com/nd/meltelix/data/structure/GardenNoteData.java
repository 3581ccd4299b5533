/*
 * Holds one garden note, filled by Gson from the JSON keys in its SerializedName annotations or
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor handle the same ten fields in
 * the same order, so a field that is added or moved must change in both. The pictures list travels
 * inside the Parcel as an ImageInfo array. The copy constructor gives a copy with a new picture
 * list and new ImageInfo objects, while strings are shared.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GardenNoteData implements Parcelable {

	@SerializedName("noteid")
	public long   noteid;
	@SerializedName("userid")
	public long   userid;
	@SerializedName("plantid")
	public long   plantid;
	@SerializedName("notedate")
	public String notedate;
	@SerializedName("handlemap")
	public int    handlemap;
	@SerializedName("content")
	public String content;
	@SerializedName("pictures")
	public List<ImageInfo> pictures;
	@SerializedName("period")
	public int    period;
	@SerializedName("islike")
	public int    islike;
	@SerializedName("addtime")
	public String addtime;

	
	public GardenNoteData() {
		
	}

	public GardenNoteData(Parcel in) {
		noteid   = in.readLong();
		userid   = in.readLong();
		plantid  = in.readLong();
		notedate = in.readString();
		handlemap= in.readInt();
		content  = in.readString();
		Parcelable[] par = in.readParcelableArray(ImageInfo.class.getClassLoader());
		// A null pictures list is written as a null array and comes back null here. An empty list
		// comes back as an empty ArrayList, so the two cases stay apart after a round trip.
		if (par == null) {
			pictures = null;
		} else {
			pictures = new ArrayList<ImageInfo>();
			for( Parcelable p : par ) {
				pictures.add((ImageInfo) p);
			}
		}
		period   = in.readInt();
		islike   = in.readInt();
		addtime  = in.readString();
	}

	/**
	 * Copy constructor.
	 * 
	 * @param data - Data source.
	 */
	public GardenNoteData(GardenNoteData data) {

		this.content    = data.content;
		this.handlemap  = data.handlemap;
		this.plantid    = data.plantid;
		// The new list is built even when the source has no pictures, so copying a note whose
		// pictures is null gives an empty list, not null.
		List<ImageInfo> newList = new ArrayList<ImageInfo>();
		if( data.pictures != null ) {
			for( ImageInfo i : data.pictures ) {
				newList.add(new ImageInfo(i));
			}
		}
		this.noteid	    = data.noteid;
		this.pictures   = newList;
		this.notedate   = data.notedate;
		this.period     = data.period;
		this.userid     = data.userid;
		this.islike     = data.islike;
		this.addtime    = data.addtime;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {

		dest.writeLong(noteid);
		dest.writeLong(userid);
		dest.writeLong(plantid);
		dest.writeString(notedate);
		dest.writeInt(handlemap);
		dest.writeString(content);
		dest.writeParcelableArray(pictures == null ? null : pictures.toArray(new ImageInfo[0]), flags);
		dest.writeInt(period);
		dest.writeInt(islike);
		dest.writeString(addtime);
	}
	
	public static final Creator<GardenNoteData> CREATOR
	= new Creator<GardenNoteData>() {

		@Override
		public GardenNoteData[] newArray(int size) {
			return new GardenNoteData[size];
		}

		@Override
		public GardenNoteData createFromParcel( Parcel in ) {
			return new GardenNoteData( in );
		}

	};

    /**
     * 是否喜欢
	 * @return boolean 
     */
	public boolean islike() {
		// Any value other than 1, such as 0 or 2, reads as not liked.
		return islike==1;
	}

}
