/*
 * Parcel creator that rebuilds a FetchState through its Parcel constructor and allocates typed
 * arrays.
 */
package com.nd.meltelix.data;

import android.os.Parcel;

final class FetchStateCreator implements android.os.Parcelable.Creator<FetchState>
{
	@Override
   	public FetchState createFromParcel(Parcel source)
	{
		return new FetchState(source);
	}
	
	@Override
	public FetchState[] newArray(int size)
	{
		return new FetchState[size];
	}
}
