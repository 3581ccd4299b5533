/*
 * Parcel creator that rebuilds a BadgeCounter from its owner id and allocates typed arrays.
 */
package com.nd.meltelix.data;

import android.os.Parcel;

final class BadgeCounterCreator implements android.os.Parcelable.Creator<BadgeCounter>
{
	@Override
	public BadgeCounter createFromParcel(Parcel source)
	{
		return new BadgeCounter(source);
	}
	@Override
	public BadgeCounter[] newArray(int size)
	{
		return new BadgeCounter[size];
	}
}
