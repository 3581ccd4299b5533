/*
 * Wraps a list of PlantEncyclopediaDetailShareItemData entries and sends it through a Parcel as an
 * element count followed by each entry as a nested Parcelable, which the Parcel constructor reads
 * back in that order.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PlantEncyclopediaDetailShareData implements Parcelable {
    public List<PlantEncyclopediaDetailShareItemData> mSharePhotoList;

    public static final Creator<PlantEncyclopediaDetailShareData> CREATOR = new PlantEncyclopediaDetailShareDataCreator();

    public PlantEncyclopediaDetailShareData() {
        mSharePhotoList = new ArrayList<PlantEncyclopediaDetailShareItemData>();
    }

    public PlantEncyclopediaDetailShareData(Parcel in) {
        // The count must be read before any entry, since writeToParcel puts it first; a count of
        // zero yields an empty list.
        int size = in.readInt();
        mSharePhotoList = new ArrayList<PlantEncyclopediaDetailShareItemData>();

        for (int i = 0; i < size; ++i) {
            // The item class loader lets readParcelable resolve the stored class name.
            PlantEncyclopediaDetailShareItemData data = (PlantEncyclopediaDetailShareItemData) in
                    .readParcelable(PlantEncyclopediaDetailShareItemData.class
                            .getClassLoader());
            mSharePhotoList.add(data);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int size = mSharePhotoList == null ? 0 : mSharePhotoList.size();
        dest.writeInt(size);

        for (int i = 0; i < size; ++i) {
            dest.writeParcelable(mSharePhotoList.get(i), flags);
        }
    }
}
