/*
 * Parcelable creator for MemoryKnowledgeInfo. It logs at debug level before and after rebuilding
 * an instance from a Parcel, and it allocates typed arrays.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

final class MemoryKnowledgeInfoCreator implements Parcelable.Creator<MemoryKnowledgeInfo> {
	@Override
	public final MemoryKnowledgeInfo createFromParcel(final Parcel source) {
		Log.d("XXXXXXXXXX", "Parcelable.Creator<MemoryKnowledgeInfo>");
		final MemoryKnowledgeInfo result = new MemoryKnowledgeInfo(source);
		// Logs the rebuilt object through its default string form.
		Log.d("XXXXXXXXXX", "Parcelable.Creator<MemoryKnowledgeInfo>=" + result);
		return result;
	}

	@Override
	public final MemoryKnowledgeInfo[] newArray(final int size) {
		return new MemoryKnowledgeInfo[size];
	}
}
