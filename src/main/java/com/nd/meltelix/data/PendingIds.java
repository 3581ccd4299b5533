/*
 * Parcelable holder of ids waiting to be processed, together with a FetchState and an optional
 * Parcelable attachment. The ids keep their insertion order and have no duplicates. Ids are added
 * in batches and removed one at a time or all together; takePendingIds returns a copy, empties the
 * set and resets the paging state in one call. The parcel holds the id count, each id, the fetch
 * state and the attachment, and the Parcel constructor reads them back in that order.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 等待id对象。
 * 用于存储等待处理的id。
 */
public final class PendingIds implements android.os.Parcelable
{
	public PendingIds(){}
	PendingIds(Parcel source)
	{
		int idSize = source.readInt();
		// With a zero count, the field keeps its default empty set and no new set is made.
		if(idSize != 0)
		{
			pendingIds = new LinkedHashSet<Long>(idSize);
			for(int i = 0; i < idSize; ++i)
				pendingIds.add(source.readLong());
		}
		fetchState = source.readParcelable(FetchState.class.getClassLoader());
		attachment = source.readParcelable(Parcelable.class.getClassLoader());
	}

	/**
	 * 删除一个id。
	 * @param id 要删除的id
	 */
	public void removeId(long id)
	{
		pendingIds.remove(id);
	}

	/**
	 * 添加一些id到ids列表中。
	 * @param ids 要添加的ids列表
	 */
	public void addIds(List<Long> ids)
	{
		pendingIds.addAll(ids);
	}

	/**
	 * 获取id列表。
	 * @return id列表
	 */
	public Set<Long> getPendingIds()
	{
		// Returns a copy, so changes the caller makes do not reach the stored set.
		return new LinkedHashSet<Long>(pendingIds);
	}

	/**
	 * 是否存在待处理的id。
	 * @return true有，false没有
	 */
	public boolean hasPendingIds()
	{
		return pendingIds.isEmpty() == false;
	}

	/**
	 * 重置拉取状态，取得待处理的id列表，并清空内部列表。
	 * @return 待处理的id列表
	 */
	public Set<Long> takePendingIds()
	{
		fetchState.reset();
		LinkedHashSet<Long> list = new LinkedHashSet<Long>(pendingIds);
		pendingIds.clear();
		return list;
	}

	public FetchState getFetchState()
	{
		return fetchState;
	}

	/**
	 * 存储的ids对象。
	 */
	private Set<Long> pendingIds = new LinkedHashSet<Long>();
	/**
	 * 拉取状态。
	 */
	private FetchState fetchState = new FetchState();
	/**
	 * 附件。
	 */
	private Parcelable attachment;

	public static final Parcelable.Creator<PendingIds> CREATOR = new PendingIdsCreator();
	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(pendingIds == null ? 0 : pendingIds.size());
		if(pendingIds != null)
		{
			for(long id : pendingIds)
				dest.writeLong(id);
		}
		dest.writeParcelable(fetchState, flags);
		dest.writeParcelable(attachment, flags);
	}
}
