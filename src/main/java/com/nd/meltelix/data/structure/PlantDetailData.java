/*
 * Holds the detailed profile of one plant as 45 string fields that Gson fills from the keys named
 * in each annotation. They run from names and taxonomy through light, temperature, seasonal
 * timing, breeding and cultivation stages to uses, disease, pests and tags. As a Parcelable,
 * writeToParcel emits every field in declaration order and the Parcel constructor, reached through
 * CREATOR, reads them back in that order. No field is parsed or checked, so any numeric or list
 * meaning in a value is left to the code that reads it.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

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
    /**
     * Every field is a nullable string; Gson leaves a field null when its key is absent from the
     * response, and such nulls come back as null after the parcel round trip.
     */
    @SerializedName("chinesename")
    public String mChinesename;

    @SerializedName("latinname")
    public String mLatinname;

    @SerializedName("alias")
    public String mAlias;

    @SerializedName("family")
    public String mFamily;

    @SerializedName("genus")
    public String mGenus;

    @SerializedName("species")
    public String mSpecies;

    @SerializedName("meaning")
    public String mMeaning;

    @SerializedName("life")
    public String mLife;

    @SerializedName("region")
    public String mRegion;

    @SerializedName("story")
    public String mStory;

    @SerializedName("sunshine")
    public String mSunshine;

    /**
     * Kept under its own key next to mSunshine and parceled directly after it, at position 12.
     */
    @SerializedName("sunshine2")
    public String mSunshine2;

    /**
     * The three temperature values are strings, so comparing or computing with them needs parsing
     * first, and the caller must handle null or non-numeric text.
     */
    @SerializedName("temperaturelow")
    public String mTemperaturelow;

    @SerializedName("temperaturehigh")
    public String mTemperaturehigh;

    @SerializedName("temperaturesuitable")
    public String mTemperaturesuitable;

    /**
     * Parcel positions 16 to 22 hold these flowering, leaf and fruit fields.
     */
    @SerializedName("flowertime")
    public String mFlowertime;

    @SerializedName("flowercolor")
    public String mFlowercolor;

    @SerializedName("leaftime")
    public String mLeaftime;

    @SerializedName("leafcolor")
    public String mLeafcolor;

    @SerializedName("makefruittime")
    public String mMakefruittime;

    @SerializedName("bearfruittime")
    public String mBearfruittime;

    @SerializedName("fruitcolor")
    public String mFruitcolor;

    @SerializedName("breedmode")
    public String mBreedmode;

    @SerializedName("breedtime")
    public String mBreedtime;

    @SerializedName("breedpoint")
    public String mBreedpoint;

    @SerializedName("suitableplace")
    public String mSuitableplace;

    @SerializedName("soil")
    public String mSoil;

    @SerializedName("water")
    public String mWater;

    /**
     * The eight cultivate fields run from the general one through the stage-specific ones and
     * occupy parcel positions 29 to 36.
     */
    @SerializedName("cultivate")
    public String mCultivate;

    @SerializedName("cultivatesow")
    public String mCultivatesow;

    @SerializedName("cultivatesprout")
    public String mCultivatesprout;

    @SerializedName("cultivateplantlet")
    public String mCultivateplantlet;

    @SerializedName("cultivatebud")
    public String mCultivatebud;

    @SerializedName("cultivateflower")
    public String mCultivateflower;

    @SerializedName("cultivatemakefruit")
    public String mCultivatemakefruit;

    @SerializedName("cultivatebearfruit")
    public String mCultivatebearfruit;

    @SerializedName("otherbreedmode")
    public String mOtherbreedmode;

    @SerializedName("othercultivate")
    public String mOthercultivate;

    @SerializedName("prune")
    public String mPrune;

    @SerializedName("valueecological")
    public String mValueecological;

    @SerializedName("valueedible")
    public String mValueedible;

    @SerializedName("valuemedical")
    public String mValuemedical;

    @SerializedName("disease")
    public String mDisease;

    @SerializedName("pests")
    public String mPests;

    /**
     * Last field both written and read, at position 45; a field appended after it must be added at
     * the end of both methods.
     */
    @SerializedName("tags")
    public String mTags;

    /**
     * No-argument constructor for Gson and other callers; every field starts null.
     */
    public PlantDetailData() {
    }

    /**
     * Reads the 45 strings by position, in exactly the order writeToParcel writes them; a Parcel
     * carries no field names, so one missing or extra read shifts every later value into the wrong
     * field.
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
        // Position 23 begins the breeding fields; if one earlier read were dropped, mBreedmode
        // would receive the value written for mBreedtime.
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
        // Positions 39 to 45 finish with pruning, the three value fields, disease, pests and tags.
        mPrune = source.readString();
        mValueecological = source.readString();
        mValueedible = source.readString();
        mValuemedical = source.readString();
        mDisease = source.readString();
        mPests = source.readString();
        mTags = source.readString();
    }

    /**
     * Returns 0 because none of the contents is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order with one writeString each; a null field is
        // written as a null string, so readString in the constructor returns null for it.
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
        // Temperature strings go out at positions 13 to 15 with no conversion.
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
