/*
 * Parcel creator that returns a new PushToggle, since nothing is read from the parcel.
 */
package com.nd.meltelix.data;

import android.os.Parcel;

final class PushToggleCreator  implements android.os.Parcelable.Creator<PushToggle>
{
	@Override
	public PushToggle createFromParcel(Parcel source)
	{
		return new PushToggle();
	}
	@Override
	public PushToggle[] newArray(int size)
	{
		return new PushToggle[size];
	}


}
