/*
 * Parcelable paging marker for server fetches that holds a start time, an end time, a free label
 * and a version number. After a reset the version is 1, and each call to the start or end time
 * setter raises it by one, so a version read earlier no longer matches once either bound has been
 * set. setLabel leaves the version unchanged.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拉取状态对象。
 * 这个类型用来标记从服务器拉取数据时分页的状态。
 */
public class FetchState implements Parcelable
{
	public FetchState()
	{
		// A new object starts in the reset state, with version 1, both times at Long.MIN_VALUE and
		// an empty label.
		reset();
	}

	FetchState(Parcel source)
	{
		// The read order must match writeToParcel: the int version, the two longs, then the label.
		version = source.readInt();
		startTime = source.readLong();
		endTime = source.readLong();		
		label = source.readString();
	}
	
	/**
	 * 设置页的开始时间，版本号加1。
	 * 重置后开始时间为Long.MIN_VALUE。
	 * @param startTime 页的开始时间
	 */
	public final void setStartTime(long startTime)
	{
		++version;
		this.startTime = startTime;
	}

	/**
	 * 设置页的结束时间，版本号加1。
	 * @param endTime 页的结束时间
	 */
	public final void setEndTime(long endTime)
	{
		++version;
		this.endTime = endTime;
	}

	/**
	 * 设置标签。
	 * @param label 标签
	 */
	public final void setLabel(String label)
	{
		this.label = label;
	}
	
	/**
	 * 获取当前的拉取版本号，重置后为1，每次设置开始或结束时间都会+1。
	 * @return 拉取版本号
	 */
	public final int getVersion()
	{
		return version;
	}

	/**
	 * 获取页的开始时间。
	 * 重置后开始时间为Long.MIN_VALUE。
	 * @return 开始时间
	 */
	public final long getStartTime()
	{
		return startTime;
	}

	/**
	 * 获取页的结束时间。
	 * @return 结束时间
	 */
	public final long getEndTime()
	{
		return endTime;
	}

	/**
	 * 获取页的标签。
	 * @return 页的标签
	 */
	public final String getLabel()
	{
		return label;
	}

	/**
	 * 重置信息。
	 * 版本要为1。
	 */
	public final void reset()
	{
		version = 1;
		startTime = Long.MIN_VALUE;
		endTime = Long.MIN_VALUE;
		label = "";
	}

	/**
	 * 页版本号
	 */
	private int version;
	/**
	 * 开始时间
	 */
	private long startTime;
	/**
	 * 结束时间
	 */
	private long endTime;
	/**
	 * 页的标签，只是单纯标识
	 */
	private String label;

	public static final Parcelable.Creator<FetchState> CREATOR = new FetchStateCreator();
	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(version);
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeString(label);
	}
}
