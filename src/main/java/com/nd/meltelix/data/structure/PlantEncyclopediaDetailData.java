/*
 * Holds eighteen text fields for one plant entry, covering its names, the mBelongingKe,
 * mBelongingShu and mBelongingZhong fields, and sunshine, watering, temperature and environment
 * fields, and moves them through an Android Parcel as strings. writeToParcel and the Parcel
 * constructor walk the fields in one fixed sequence; adding, removing or reordering a field must
 * be done in both places at the same slot, or every later field is read into the wrong member.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class PlantEncyclopediaDetailData implements Parcelable {
    public String mPhotoUrl;
    public String mNameZhCn;
    public String mNameAlias;
    public String mNameLatin;

    public String mBelongingKe;
    public String mBelongingShu;
    public String mBelongingZhong;

    public String mImpliedMeaning;

    // 阳光需求 和 简要描述
    public String mSunshine;
    public String mSunshineGist;

    // 浇水要求 和 简要描述
    public String mWatering;
    public String mWateringGist;
    
    // 该花卉的植物温度
    public String mTemperature;
    public String mTemperatureOptimum;
    
    // 该花卉的生长环境
    public String mGrowingEnvironment;
    
    // 该花卉的繁殖类型
    public String mReproduction;
    
    public String mFlorescence;
    
    // 花卉适合种养的环境
    public String mSuitableEnvironment;
    
    public static final Creator<PlantEncyclopediaDetailData> CREATOR = new PlantEncyclopediaDetailDataCreator();

    public PlantEncyclopediaDetailData() {
        
    }

    /**
     * Any field may be null; Parcel.writeString records null and readString returns it as null, so
     * nulls survive the round trip.
     */
    public PlantEncyclopediaDetailData(Parcel in) {
        mPhotoUrl = in.readString();
        mNameZhCn = in.readString();
        mNameAlias = in.readString();
        mNameLatin = in.readString();

        mBelongingKe = in.readString();
        mBelongingShu = in.readString();
        mBelongingZhong = in.readString();

        mImpliedMeaning = in.readString();

        mSunshine = in.readString();
        mSunshineGist = in.readString();

        mWatering = in.readString();
        mWateringGist = in.readString();
        
        mTemperature = in.readString();
        mTemperatureOptimum = in.readString();
        
        mGrowingEnvironment = in.readString();
        mReproduction = in.readString();
        mFlorescence = in.readString();
        
        // mSuitableEnvironment is the last value read; new fields appended after it in both
        // methods keep the earlier slots aligned.
        mSuitableEnvironment = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eighteen strings in this exact sequence; a reader that skips one or reads one extra
        // shifts every following value.
        dest.writeString(mPhotoUrl);
        dest.writeString(mNameZhCn);
        dest.writeString(mNameAlias);
        dest.writeString(mNameLatin);

        dest.writeString(mBelongingKe);
        dest.writeString(mBelongingShu);
        dest.writeString(mBelongingZhong);

        dest.writeString(mImpliedMeaning);

        dest.writeString(mSunshine);
        dest.writeString(mSunshineGist);

        dest.writeString(mWatering);
        dest.writeString(mWateringGist);
        
        dest.writeString(mTemperature);
        dest.writeString(mTemperatureOptimum);
        
        dest.writeString(mGrowingEnvironment);
        dest.writeString(mReproduction);
        dest.writeString(mFlorescence);
        
        dest.writeString(mSuitableEnvironment);
    }
}
