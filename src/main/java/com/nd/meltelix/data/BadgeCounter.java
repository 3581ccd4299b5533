/*
 * Keeps badge counts for one owner as a JSON object. The object is saved as text in the app cache
 * under the owner id, with each type number as a key and its count as the value. Every method
 * reloads that text through loadCounts, and each change saves the whole object back at once, so
 * the owner id must be set before any count is read or changed. updateBadge turns the stored
 * counts into a call on the BadgeView. Only the owner id goes into the parcel.
 */
package com.nd.meltelix.data;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.common.util.CacheUtils;
import com.nd.meltelix.MelteLixApp;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 计数器数据管理对象。
 * 实现{@link android.os.Parcelable}。
 * <p>
 * 每个计数器有一个独立的名称，同时，计数器被绑定在所有者对象身上。
 */
@SuppressLint ("ParcelCreator")
public final class BadgeCounter implements android.os.Parcelable
{
	public BadgeCounter(){}
	// The parcel carries only the owner id; the counts stay in the preferences under that id.
	public BadgeCounter(Parcel source)
	{
		ownerId = source.readString();
	}
	
	/**
	 * 更新角标显示，当已登录且存在非0计数器时才显示。
	 * @param badge 角标视图对象
	 */
	public synchronized void updateBadge(BadgeView badge)
	{
		if(badge == null)
			return;
		// a() is called only when a user is logged in and at least one stored count is above zero;
		// every other case calls b().
		if(UserSessionManager.INSTANCE.isLoggedIn() && hasAnyCount() == true)
			badge.a();
		else
			badge.b();
	}
	
	/**
	 * 返回所有计数器中，是否存在值为非0的计数器存在。
	 * @return true存在非0计数器，false没有非0计数器
	 */
	private synchronized boolean hasAnyCount()
	{
		final JSONObject countObj = loadCounts();
		for(Iterator<String> it = countObj.keys(); it.hasNext();)
		{
			final String key = it.next();
			int value = 0;
			try
			{
				// A missing key throws and a value that is not an Integer fails the cast; both are
				// caught and leave 0, so only positive Integer values count.
				value = (Integer)countObj.get(key);
			} catch(Exception e){}
			if(value > 0)
				return true;
		}
		return false;
	}
	
	/**
	 * 设置所有者id。
	 * @param id 所有者id
	 */
	public synchronized void setOwnerId(long id)
	{
		// Later loads and saves use this text as the storage key, e.g. owner 1001 reads and writes
		// the entry named "1001".
		ownerId = String.valueOf(id);
	}
	
	/**
	 * 设置计数器的值。
	 * @param type 计数器类型
	 * @param count 计数器值
	 * @return 设置后的计数器值
	 */
	public synchronized int setCount(int type, int count)
	{
		final String key = String.valueOf(type);
		final JSONObject countObj = loadCounts();
		try
		{
			// This replaces any earlier value for this type and leaves the other types in the
			// object as they were loaded.
			countObj.put(key, count);
		} catch(Exception e){}
		// The whole JSON text is written back, replacing the stored string for this owner.
		CacheUtils.putString(MelteLixApp.getInstance(), ownerId, countObj.toString());
		return count;
	}
	
	/**
	 * 计数器的值加1。
	 * @param type 计数器类型
	 * @param count 未使用
	 * @return 累加后的计数器值
	 */
	public synchronized int incrementCount(int type, int count)
	{
		// The synchronized methods lock on this instance, so one load, change and save sequence
		// finishes before the next starts on the same object.
		final String key = String.valueOf(type);
		
		JSONObject countObj = loadCounts();
		int preCount = 0;
		try
		{
			// A type with no stored value starts from 0, so the first increment returns 1; the
			// count argument plays no part.
			preCount = (Integer)countObj.get(key);
		} catch(Exception e){}
		
		preCount += 1;
		try
		{
			countObj.put(key, preCount);
		} catch(Exception e){}
		CacheUtils.putString(MelteLixApp.getInstance(), ownerId, countObj.toString());
		return preCount;
	}
	
	/**
	 * 累减计数器的值（原来的值再减去{@code count}），结果不小于0。
	 * @param type 计数器类型
	 * @param count 计数器的要累减掉的值，必须是正值才有累减效果
	 * @return 累减后的计数器值
	 */
	public synchronized int decrementCount(int type, int count)
	{
		final String key = String.valueOf(type);
		
		JSONObject countObj = loadCounts();
		int preCount = 0;
		try
		{
			preCount = (Integer)countObj.get(key);
		} catch(Exception e){}
		
		// Subtracts and clamps at zero, e.g. stored 2 minus count 5 gives -3 and saves 0; a
		// negative count raises the value instead.
		preCount -= count;
		if(preCount < 0)
			preCount = 0;
		try
		{
			countObj.put(key, preCount);
		} catch(Exception e){}
		CacheUtils.putString(MelteLixApp.getInstance(), ownerId, countObj.toString());
		return preCount;
	}
	
	// Reads without locking and writes nothing; a missing or non-Integer entry returns 0.
	public int getCount(int type)
	{
		final String key = String.valueOf(type);
		JSONObject countObj = loadCounts();
		int value = 0;
		try
		{
			value = (Integer)countObj.get(key);
		} catch(Exception e){}
		return value;
	}
	
	/**
	 * 加载所有计数器并返回JSON构造的映射对象。
	 * @return 加载并返回所有计数器JSON映射，解析失败时为null。
	 */
	private JSONObject loadCounts()
	{
		// The null default marks that nothing has been saved for this owner yet, which yields an
		// empty object.
		final String json = CacheUtils.getString(MelteLixApp.getInstance(), ownerId, null);
		JSONObject countObj = null;
		if(json == null)
			countObj = new JSONObject();
		else
		{
			try
			{
				// If the stored text is not valid JSON, the exception is caught and countObj stays
				// null.
				countObj = new JSONObject(json);
			}catch(Exception e){}
		}
		return countObj;
	}
	
	/**
	 * 计数器所有者id。
	 */
	private String ownerId = "";
	
	public static final Parcelable.Creator<BadgeCounter> CREATOR = new BadgeCounterCreator();
	
	@Override
	public int describeContents(){return 0;}
	@Override
    public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(ownerId);
	}
}
