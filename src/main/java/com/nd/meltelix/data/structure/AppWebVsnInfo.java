/*
 * Describes one published web page version, filled from JSON by the Gson key annotations, carried
 * between components as a Parcelable and ordered by its version string. The Parcel constructor
 * must read the six fields in exactly the order writeToParcel writes them, with size as a long
 * between url and version, or every later field receives the wrong value.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.nd.meltelix.util.AppUtils;

/**
 * APP网页的版本信息
 * 
 */
public class AppWebVsnInfo implements Parcelable, Comparable<AppWebVsnInfo> {
	@SerializedName("platform")
	public String platform;
	@SerializedName("create_time")
	public String create_time;
	@SerializedName("url")
	public String url;
	@SerializedName("size")
	public long size;
	@SerializedName("version")
	public String version;
	@SerializedName("name")
	public String name;

	public static final Parcelable.Creator<AppWebVsnInfo> CREATOR = new Parcelable.Creator<AppWebVsnInfo>() {
		public AppWebVsnInfo createFromParcel(Parcel in) {
			return new AppWebVsnInfo(in);
		}

		public AppWebVsnInfo[] newArray(int size) {
			return new AppWebVsnInfo[size];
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
		dest.writeString(platform);
		dest.writeString(create_time);
		dest.writeString(url);
		dest.writeLong(size);
		dest.writeString(version);
		dest.writeString(name);
	}

	/**
	 * 构造函数
	 */
	public AppWebVsnInfo() {
	}

	AppWebVsnInfo(Parcel in) {
		platform = in.readString();
		create_time = in.readString();
		url = in.readString();
		size = in.readLong();
		version = in.readString();
		name = in.readString();
	}

	/**
	 * Orders by version and treats a null argument or a null version as lowest. A version "2"
	 * against a null object or a null version gives 1, a null version against a set one gives -1,
	 * and two nulls give 0. Only when both versions are set does AppUtils.compareVersion decide.
	 */
	public int compareTo(AppWebVsnInfo another) {
		int result = 0;
		if (another == null) {
		    if (version != null) {
		        result = 1;
		    } else {
		        result = 0;
		    }
		} else {
		    if (version == null) {
		        if (another.version != null) {
		            result = -1;
		        } else {
		            result = 0;
		        }
		    } else {
		        if (another.version == null) {
                    result = 1;
                } else {
                    result = AppUtils.compareVersion(version, another.version);
                }
		    }
		}
		return result;
	}
}
