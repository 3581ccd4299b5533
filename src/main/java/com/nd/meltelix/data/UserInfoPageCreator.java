/*
 * Parcel creator that rebuilds a UserInfoPage through its Parcel constructor and allocates typed
 * arrays.
 */
package com.nd.meltelix.data;

import android.os.Parcel;

final class UserInfoPageCreator  implements android.os.Parcelable.Creator<UserInfoPage>
{
	@Override
   	public UserInfoPage createFromParcel(Parcel source)
	{
		return new UserInfoPage(source);
	}
	
	@Override
	public UserInfoPage[] newArray(int size)
	{
		return new UserInfoPage[size];
	}


}
