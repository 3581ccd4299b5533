/*
 * Holds a list of LabelInfo objects that can be cleared, and written to or read from a Parcel as a
 * count followed by each element.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.nd.meltelix.data.structure.LabelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表缓存
 */
final public class LabelInfoList implements Parcelable {

	public static final Parcelable.Creator<LabelInfoList> CREATOR = new LabelInfoListCreator();

	public LabelInfoList() {

	}

	public final void clear() {
		labels.clear();
	}

	private List<LabelInfo> labels = new ArrayList<LabelInfo>();

	private LabelInfoList(final Parcel source) {

		// Reads the layout that writeToParcel produces: the count, then that many LabelInfo
		// entries. A zero count leaves the list empty.
		final int size = source.readInt();

		if (size != 0) {
			for (int i = 0; i < size; i++) {
				labels.add((LabelInfo) source.readParcelable(LabelInfo.class.getClassLoader()));
			}
		}
	}

	/**
	 * Package-private entry point for LabelInfoListCreator; the marker byte is ignored.
	 */
	LabelInfoList(final Parcel source, final byte marker) {
		this(source);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(labels == null ? 0 : labels.size());
		if (labels != null) {
			for (final LabelInfo each : labels) {
				dest.writeParcelable(each, flags);
			}
		}
	}
}
