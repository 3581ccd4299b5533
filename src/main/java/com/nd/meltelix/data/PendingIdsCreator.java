/*
 * Parcel creator that rebuilds PendingIds through its Parcel constructor and allocates typed
 * arrays.
 */
package com.nd.meltelix.data;

import android.os.Parcel;

final class PendingIdsCreator implements android.os.Parcelable.Creator<PendingIds>
{
	@Override
   	public PendingIds createFromParcel(Parcel source)
	{
		return new PendingIds(source);
	}
	
	@Override
	public PendingIds[] newArray(int size)
	{
		return new PendingIds[size];
	}
}
