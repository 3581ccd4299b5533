/*
 * Parcel creator that returns a new SearchHistory without reading the parcel, and allocates typed
 * arrays.
 */
package com.nd.meltelix.data;

import android.os.Parcel;

final class SearchHistoryCreator implements android.os.Parcelable.Creator<SearchHistory>
{
	@Override
	public SearchHistory createFromParcel(Parcel source)
	{
		return new SearchHistory();
	}
	@Override
	public SearchHistory[] newArray(int size)
	{
		return new SearchHistory[size];
	}

}
