/*
 * Parcelable creator for LabelInfoList; it calls the package-private constructor with a zero
 * marker and allocates typed arrays.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;

final class LabelInfoListCreator implements Parcelable.Creator<LabelInfoList> {
	@Override
	public final LabelInfoList createFromParcel(final Parcel source) {
		return new LabelInfoList(source, (byte) 0);
	}

	@Override
	public final LabelInfoList[] newArray(final int size) {
		return new LabelInfoList[size];
	}
}
