/*
 * Parcelable page of paginated user entries together with the FetchState that tracks its paging
 * window. clearUsers empties the list and resets that state in the same call. The parcel holds the
 * user count, each user, then the fetch state, and the Parcel constructor reads them back in the
 * same order.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息页对象。
 * 实现{@link android.os.Parcelable}。
 */
public final class UserInfoPage implements android.os.Parcelable
{
	public UserInfoPage(){}
	UserInfoPage(Parcel source)
	{
		int size = source.readInt();
		// With a zero count, the default empty list is kept.
		if(size != 0)
		{
			users = new ArrayList<PaginationUserInfo>(size);
			for(int i = 0; i < size; ++i)
				users.add((PaginationUserInfo)source.readParcelable(PaginationUserInfo.class.getClassLoader()));
		}
		
		fetchState = source.readParcelable(FetchState.class.getClassLoader());
	}

	public void clearUsers()
	{
		users.clear();
		fetchState.reset();
	}
	
	private List<PaginationUserInfo> users = new ArrayList<PaginationUserInfo>();
	private FetchState fetchState = new FetchState();
	
	public static final Parcelable.Creator<UserInfoPage> CREATOR = new UserInfoPageCreator();
	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// A null list is written as a zero count, so reading it back yields the default empty
		// list.
		dest.writeInt(users == null ? 0 : users.size());
		if(users != null)
		{
			for(PaginationUserInfo userInfo : users)
				dest.writeParcelable(userInfo, flags);
		}
		
		dest.writeParcelable(fetchState, flags);
	}
}
