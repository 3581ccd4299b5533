/*
 * Describes one image: width, height, id, three URL fields, type, byte size and extension, all
 * mapped by Gson, plus mImageUrl, which is not mapped. writeToParcel and the private Parcel
 * constructor handle all ten fields in the same order, starting with mImageUrl. Outside this
 * class, CREATOR is the only way to rebuild one from a Parcel. The copy constructor is what
 * GardenNoteData uses to give each copied note its own ImageInfo objects.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageInfo implements Parcelable {
	@SerializedName("image_width")
	public int mWidth;
	@SerializedName("image_height")
	public int mHeight;
	@SerializedName("id")
	public long mImageId;
	@SerializedName("image_thumb")
	public String mThumbUrl;
	@SerializedName("image_middle")
	public String mMiddleUrl;
	@SerializedName("image_original")
	public String mOriginalUrl;
	@SerializedName("image_type")
	public String mType;
	@SerializedName("image_size")
	public long mSize;
	@SerializedName("image_ext")
	public String mExtName;
	
	/**
	 * Has no SerializedName mapping, so it is never filled from JSON; it is still written first in the
	 * Parcel.
	 */
	public String mImageUrl;

	public ImageInfo() {

	}

	/**
	 * Private, so other classes reach it only through CREATOR; its read order must stay in step
	 * with writeToParcel.
	 */
	private ImageInfo(Parcel in) {

		mImageUrl     = in.readString();
		mWidth        = in.readInt();
		mHeight       = in.readInt();
		mImageId      = in.readLong();
		mThumbUrl     = in.readString();
		mMiddleUrl    = in.readString();
		mOriginalUrl  = in.readString();
		mType         = in.readString();
		mSize         = in.readLong();
		mExtName      = in.readString();
	}

	/**
	 * Copy constructor.
	 * 
	 * @param data - Data source.
	 */
	public ImageInfo(ImageInfo data) {
		// Every field, including the unmapped mImageUrl, is copied one by one; strings are shared
		// references to immutable values.
		this.mImageUrl    = data.mImageUrl;
		this.mWidth       = data.mWidth;
		this.mHeight      = data.mHeight;
		this.mImageId     = data.mImageId;
		this.mThumbUrl    = data.mThumbUrl;
		this.mMiddleUrl   = data.mMiddleUrl;
		this.mOriginalUrl = data.mOriginalUrl;
		this.mType        = data.mType;
		this.mSize        = data.mSize;
		this.mExtName     = data.mExtName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(mImageUrl);
		dest.writeInt(mWidth);
		dest.writeInt(mHeight);
		dest.writeLong(mImageId);
		dest.writeString(mThumbUrl);
		dest.writeString(mMiddleUrl);
		dest.writeString(mOriginalUrl);
		dest.writeString(mType);
		dest.writeLong(mSize);
		dest.writeString(mExtName);
	}
	
	public static final Creator<ImageInfo> CREATOR
	= new Creator<ImageInfo>() {

		@Override
		public ImageInfo[] newArray(int size) {
			return new ImageInfo[size];
		}

		@Override
		public ImageInfo createFromParcel( Parcel in ) {
			return new ImageInfo( in );
		}

	};

	public boolean hasSizeInfo() {
		// Both sides must be non-zero. A 640 by 0 image, or one whose sizes were missing from the
		// JSON and so stayed 0, reports no size info.
		return (mWidth != 0 && mHeight != 0);
	}
}
