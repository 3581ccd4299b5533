/*
 * Carries three strings for a catalogue entry through an Android Parcel; CREATOR hands incoming
 * parcels to the Parcel constructor, which rebuilds the fields.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class PlantEncyclopediaCatalogue1Data implements Parcelable {
    public String mPhotoUrl;
    public String mName;
    public String mDesc;
    
    public static final Creator<PlantEncyclopediaCatalogue1Data> CREATOR = new PlantEncyclopediaCatalogue1DataCreator();

    public PlantEncyclopediaCatalogue1Data() {
        
    }

    public PlantEncyclopediaCatalogue1Data(Parcel in) {
        mPhotoUrl = in.readString();
        mName = in.readString();
        mDesc = in.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPhotoUrl);
        dest.writeString(mName);
        dest.writeString(mDesc);
    }
}
