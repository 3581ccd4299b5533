/*
 * Parcel creator that rebuilds a PostCounter through its Parcel constructor and allocates typed
 * arrays.
 */
package com.nd.meltelix.data;

import android.os.Parcel;

final class PostCounterCreator  implements android.os.Parcelable.Creator<PostCounter>
{
	@Override
	public PostCounter createFromParcel(Parcel source)
	{
		return new PostCounter(source);
	}
	@Override
	public PostCounter[] newArray(int size)
	{
		return new PostCounter[size];
	}

}
