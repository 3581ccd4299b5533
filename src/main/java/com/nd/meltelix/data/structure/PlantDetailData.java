package com.nd.meltelix.data.structure;

import android.os.Parcel;

import com.json.mapping.annotation.JsonField;

/**
 * Every attribute, including the temperature range, is held as a String mapped from the JSON key
 * of the same lowercase name.
 */
public class PlantDetailData implements android.os.Parcelable {
    public static final Creator<PlantDetailData> CREATOR = new Creator<PlantDetailData>() {

        @Override
        public PlantDetailData createFromParcel(Parcel source) {
            return new PlantDetailData(source);
        }

        @Override
        public PlantDetailData[] newArray(int size) {
            return new PlantDetailData[size];
        }
    };
    @JsonField(value = "chinesename")
    public String mChinesename;

    @JsonField(value = "latinname")
    public String mLatinname;

    @JsonField(value = "alias")
    public String mAlias;

    @JsonField(value = "family")
    public String mFamily;

    @JsonField(value = "genus")
    public String mGenus;

    @JsonField(value = "species")
    public String mSpecies;

    @JsonField(value = "meaning")
    public String mMeaning;

    @JsonField(value = "life")
    public String mLife;

    @JsonField(value = "region")
    public String mRegion;

    @JsonField(value = "story")
    public String mStory;

    @JsonField(value = "sunshine")
    public String mSunshine;

    @JsonField(value = "sunshine2")
    public String mSunshine2;

    /**
     * The three temperature values are strings, not numbers, so parse them before comparing or
     * computing with them.
     */
    @JsonField(value = "temperaturelow")
    public String mTemperaturelow;

    @JsonField(value = "temperaturehigh")
    public String mTemperaturehigh;

    @JsonField(value = "temperaturesuitable")
    public String mTemperaturesuitable;

    @JsonField(value = "flowertime")
    public String mFlowertime;

    @JsonField(value = "flowercolor")
    public String mFlowercolor;

    @JsonField(value = "leaftime")
    public String mLeaftime;

    @JsonField(value = "leafcolor")
    public String mLeafcolor;

    @JsonField(value = "makefruittime")
    public String mMakefruittime;

    @JsonField(value = "bearfruittime")
    public String mBearfruittime;

    @JsonField(value = "fruitcolor")
    public String mFruitcolor;

    @JsonField(value = "breedmode")
    public String mBreedmode;

    @JsonField(value = "breedtime")
    public String mBreedtime;

    @JsonField(value = "breedpoint")
    public String mBreedpoint;

    @JsonField(value = "suitableplace")
    public String mSuitableplace;

    @JsonField(value = "soil")
    public String mSoil;

    @JsonField(value = "water")
    public String mWater;

    @JsonField(value = "cultivate")
    public String mCultivate;

    @JsonField(value = "cultivatesow")
    public String mCultivatesow;

    @JsonField(value = "cultivatesprout")
    public String mCultivatesprout;

    @JsonField(value = "cultivateplantlet")
    public String mCultivateplantlet;

    @JsonField(value = "cultivatebud")
    public String mCultivatebud;

    @JsonField(value = "cultivateflower")
    public String mCultivateflower;

    @JsonField(value = "cultivatemakefruit")
    public String mCultivatemakefruit;

    @JsonField(value = "cultivatebearfruit")
    public String mCultivatebearfruit;

    @JsonField(value = "otherbreedmode")
    public String mOtherbreedmode;

    @JsonField(value = "othercultivate")
    public String mOthercultivate;

    @JsonField(value = "prune")
    public String mPrune;

    @JsonField(value = "valueecological")
    public String mValueecological;

    @JsonField(value = "valueedible")
    public String mValueedible;

    @JsonField(value = "valuemedical")
    public String mValuemedical;

    @JsonField(value = "disease")
    public String mDisease;

    @JsonField(value = "pests")
    public String mPests;

    @JsonField(value = "tags")
    public String mTags;

    /**
     * Leaves every field null until it is set.
     */
    public PlantDetailData() {
    }

    /**
     * The parcel holds 45 strings with no names or count, so this read order must match
     * writeToParcel one for one. Adding, removing or moving a field in only one of the two methods
     * silently shifts every later value into the wrong field instead of failing.
     */
    public PlantDetailData(Parcel source) {
        mChinesename = source.readString();
        mLatinname = source.readString();
        mAlias = source.readString();
        mFamily = source.readString();
        mGenus = source.readString();
        mSpecies = source.readString();
        mMeaning = source.readString();
        mLife = source.readString();
        mRegion = source.readString();
        mStory = source.readString();
        mSunshine = source.readString();
        mSunshine2 = source.readString();
        mTemperaturelow = source.readString();
        mTemperaturehigh = source.readString();
        mTemperaturesuitable = source.readString();
        mFlowertime = source.readString();
        mFlowercolor = source.readString();
        mLeaftime = source.readString();
        mLeafcolor = source.readString();
        mMakefruittime = source.readString();
        mBearfruittime = source.readString();
        mFruitcolor = source.readString();
        mBreedmode = source.readString();
        mBreedtime = source.readString();
        mBreedpoint = source.readString();
        mSuitableplace = source.readString();
        mSoil = source.readString();
        mWater = source.readString();
        mCultivate = source.readString();
        mCultivatesow = source.readString();
        mCultivatesprout = source.readString();
        mCultivateplantlet = source.readString();
        mCultivatebud = source.readString();
        mCultivateflower = source.readString();
        mCultivatemakefruit = source.readString();
        mCultivatebearfruit = source.readString();
        mOtherbreedmode = source.readString();
        mOthercultivate = source.readString();
        mPrune = source.readString();
        mValueecological = source.readString();
        mValueedible = source.readString();
        mValuemedical = source.readString();
        mDisease = source.readString();
        mPests = source.readString();
        mTags = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same 45 fields in the same order the Parcel constructor reads them; null strings
     * are allowed and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mChinesename);
        dest.writeString(mLatinname);
        dest.writeString(mAlias);
        dest.writeString(mFamily);
        dest.writeString(mGenus);
        dest.writeString(mSpecies);
        dest.writeString(mMeaning);
        dest.writeString(mLife);
        dest.writeString(mRegion);
        dest.writeString(mStory);
        dest.writeString(mSunshine);
        dest.writeString(mSunshine2);
        dest.writeString(mTemperaturelow);
        dest.writeString(mTemperaturehigh);
        dest.writeString(mTemperaturesuitable);
        dest.writeString(mFlowertime);
        dest.writeString(mFlowercolor);
        dest.writeString(mLeaftime);
        dest.writeString(mLeafcolor);
        dest.writeString(mMakefruittime);
        dest.writeString(mBearfruittime);
        dest.writeString(mFruitcolor);
        dest.writeString(mBreedmode);
        dest.writeString(mBreedtime);
        dest.writeString(mBreedpoint);
        dest.writeString(mSuitableplace);
        dest.writeString(mSoil);
        dest.writeString(mWater);
        dest.writeString(mCultivate);
        dest.writeString(mCultivatesow);
        dest.writeString(mCultivatesprout);
        dest.writeString(mCultivateplantlet);
        dest.writeString(mCultivatebud);
        dest.writeString(mCultivateflower);
        dest.writeString(mCultivatemakefruit);
        dest.writeString(mCultivatebearfruit);
        dest.writeString(mOtherbreedmode);
        dest.writeString(mOthercultivate);
        dest.writeString(mPrune);
        dest.writeString(mValueecological);
        dest.writeString(mValueedible);
        dest.writeString(mValuemedical);
        dest.writeString(mDisease);
        dest.writeString(mPests);
        dest.writeString(mTags);
    }
}
