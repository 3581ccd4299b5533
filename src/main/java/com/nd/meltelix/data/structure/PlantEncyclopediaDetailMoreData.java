/*
 * Wraps a list of PlantEncyclopediaCatalogue4Data items and flattens it into a Parcel as a count
 * followed by each item as a nested Parcelable; the Parcel constructor reads the count first and
 * then that many items.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PlantEncyclopediaDetailMoreData implements Parcelable {
    public List<PlantEncyclopediaCatalogue4Data> mMoreList;

    public static final Creator<PlantEncyclopediaDetailMoreData> CREATOR = new PlantEncyclopediaDetailMoreDataCreator();

    public PlantEncyclopediaDetailMoreData() {
        // Starting with an empty list, not null, lets callers add items right away.
        mMoreList = new ArrayList<PlantEncyclopediaCatalogue4Data>();
    }

    public PlantEncyclopediaDetailMoreData(Parcel in) {
        int size = in.readInt();
        mMoreList = new ArrayList<PlantEncyclopediaCatalogue4Data>();

        for (int i = 0; i < size; ++i) {
            PlantEncyclopediaCatalogue4Data data = (PlantEncyclopediaCatalogue4Data) in
                    .readParcelable(PlantEncyclopediaCatalogue4Data.class
                            .getClassLoader());
            mMoreList.add(data);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as size zero and rebuilt as an empty list; three items write 3,
        // then three parcelables.
        int size = mMoreList == null ? 0 : mMoreList.size();
        dest.writeInt(size);

        for (int i = 0; i < size; ++i) {
            dest.writeParcelable(mMoreList.get(i), flags);
        }
    }

}
