/*
 * Parcel creator for MailBox that calls its Parcel constructor with a zero byte as the second
 * argument, and allocates MailBox arrays.
 */
package com.nd.meltelix.data;

import android.os.Parcel;

final class ParcelDataCreator implements android.os.Parcelable.Creator<MailBox>
{
	@Override
   	public MailBox createFromParcel(Parcel source)
	{
		return new MailBox(source, (byte) 0);
	}
	
	@Override
	public MailBox[] newArray(int size)
	{
		return new MailBox[size];
	}
}
