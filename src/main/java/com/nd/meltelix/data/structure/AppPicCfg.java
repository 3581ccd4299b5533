/*
 * Holds two picture URLs that Gson fills from JSON through the key annotations, and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * two strings in the same order, hot picture first, and isValidate reports whether both are
 * usable.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * App图片配置信息
 * 
 */
public class AppPicCfg implements Parcelable {
	/** APP热点图片地址 */
	@SerializedName("hotpicture")
	public String mHotpicture;
	/** APP活动页图片地址 */
	@SerializedName("actpicture")
	public String mActpicture;

	public static final Parcelable.Creator<AppPicCfg> CREATOR = new Parcelable.Creator<AppPicCfg>() {
		public AppPicCfg createFromParcel(Parcel in) {
			return new AppPicCfg(in);
		}

		public AppPicCfg[] newArray(int size) {
			return new AppPicCfg[size];
		}
	};

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mHotpicture);
		dest.writeString(mActpicture);
	}

	/**
	 * 构造函数
	 */
	public AppPicCfg() {
	}

	public AppPicCfg(Parcel in) {
		mHotpicture = in.readString();
		mActpicture = in.readString();
	}
	
	/**
	 * Returns true only when both URLs are non-null and non-empty; for example, a set hot picture
	 * with an empty action picture gives false.
	 */
	public boolean isValidate() {
		boolean isNotValidate = mHotpicture == null || "".equals(mHotpicture) || mActpicture == null || "".equals(mActpicture);
		return !isNotValidate;
	}

}
