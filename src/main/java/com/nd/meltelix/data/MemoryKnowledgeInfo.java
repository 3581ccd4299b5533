/*
 * Caches knowledge data in two string-keyed maps: lists of BaikePageBean pages, and FetchState
 * entries for item lists. The put methods return the value previously stored under the key, or
 * null. Both maps are flattened into a Parcel one after the other, each as an entry count followed
 * by its entries. The Parcel constructor reads them back in that same order.
 */
package com.nd.meltelix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.nd.meltelix.data.structure.BaikePageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 知识库数据缓存
 */
public final class MemoryKnowledgeInfo implements Parcelable {

	/**
	 * Package-visible, so UserSessionManager clears both maps directly through these fields.
	 */
	Map<String, List<BaikePageBean>> baikePages = new HashMap<String, List<BaikePageBean>>();// 详情分页页面
	Map<String, FetchState> knowledgeItems = new HashMap<String, FetchState>(); // 列表状态

	public MemoryKnowledgeInfo() {
	}

	public final FetchState putItem(final String key, final FetchState pageData) {
		return knowledgeItems.put(key, pageData);
	}

	public final List<BaikePageBean> getPages(final String key) {
		return baikePages.get(key);
	}

	public final List<BaikePageBean> putPages(final String key, final List<BaikePageBean> value) {
		return baikePages.put(key, value);
	}

	public final FetchState getItem(final String key) {
		return knowledgeItems.get(key);
	}

	public MemoryKnowledgeInfo(final Parcel source) {
		int size = source.readInt();

		for (int i = 0; i < size; i++) {
			final String key = source.readString();

			// Each page list is a count and then that many beans. A list written as null comes
			// back as an empty list, because a null list is written with a count of 0.
			int count = source.readInt();
			List<BaikePageBean> value = new ArrayList<BaikePageBean>();
			for (int j = 0; j < count; j++) {
				final BaikePageBean fs = source.readParcelable(BaikePageBean.class.getClassLoader());
				value.add(fs);
			}
			baikePages.put(key, value);
		}

		size = source.readInt();

		for (int i = 0; i < size; i++) {
			final String key = source.readString();
			final FetchState fs = source.readParcelable(FetchState.class.getClassLoader());
			knowledgeItems.put(key, fs);
		}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		final int pagesLenght = baikePages == null ? 0 : baikePages.size();

		dest.writeInt(pagesLenght);

		// Order matters here: each entry is written as key, page count, then pages, and the items
		// section follows. The constructor reads in exactly this sequence.
		if (pagesLenght != 0) {
			for (final Map.Entry<String, List<BaikePageBean>> entry : baikePages.entrySet()) {
				dest.writeString(entry.getKey());

				final List<BaikePageBean> value = entry.getValue();
				final int valueLenght = value == null ? 0 : value.size();

				dest.writeInt(valueLenght);

				if (valueLenght != 0) {
					for (final BaikePageBean entryValue : value) {
						dest.writeParcelable(entryValue, flags);
					}
				}
			}
		}

		// Item entries are a key then a FetchState, with no per-entry count.
		final int itemLenght = knowledgeItems == null ? 0 : knowledgeItems.size();

		dest.writeInt(itemLenght);

		if (itemLenght != 0) {
			for (final Map.Entry<String, FetchState> entry : knowledgeItems.entrySet()) {
				dest.writeString(entry.getKey());
				dest.writeParcelable(entry.getValue(), flags);
			}
		}
	}

	public static final Parcelable.Creator<MemoryKnowledgeInfo> CREATOR = new MemoryKnowledgeInfoCreator();
}
