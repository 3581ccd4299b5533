/*
 * Carries a name and a list of sub-entries through a Parcel: the name, then an element count, then
 * each sub-entry as a nested Parcelable. writeToParcel produces that layout and the Parcel
 * constructor consumes it in the same order.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PlantEncyclopediaCatalogue2Data implements Parcelable {
    public static final Creator<PlantEncyclopediaCatalogue2Data> CREATOR = new PlantEncyclopediaCatalogue2DataCreator();
    public String mName;
    /**
     * Left null by the no-arg constructor; writing treats null as zero elements, so it comes back
     * as an empty list after a round trip.
     */
    public List<PlantEncyclopediaCatalogue2SubData> mCatalogue2SubList;

    public PlantEncyclopediaCatalogue2Data() {

    }

    public PlantEncyclopediaCatalogue2Data(Parcel in) {
        mName = in.readString();

        mCatalogue2SubList = new ArrayList<PlantEncyclopediaCatalogue2SubData>();
        int length = in.readInt();
        for (int i = 0; i < length; ++i) {

            // The sub-entry's class loader lets readParcelable find the class whose name
            // writeParcelable stored.
            PlantEncyclopediaCatalogue2SubData catlogue3Data = in
                    .readParcelable(PlantEncyclopediaCatalogue2SubData.class
                            .getClassLoader());

            mCatalogue2SubList.add(catlogue3Data);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        int length = mCatalogue2SubList == null ? 0 : mCatalogue2SubList
                .size();
        dest.writeInt(length);
        if (length != 0) {
            for (PlantEncyclopediaCatalogue2SubData iter : mCatalogue2SubList) {
                dest.writeParcelable(iter, flags);
            }
        }
    }
}
