/*
 * Wraps a UserInfo with a list id and the string mPyAlpha so it can be parceled, identified by mId
 * and sorted. Sorting compares the CacheUtils.toSortKey of the two nicknames, so the order follows
 * that key rather than the raw nickname text.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;

import com.common.util.CacheUtils;
import com.nd.meltelix.flavor.Identified;

public class PaginationUserInfo implements android.os.Parcelable, Identified,Comparable<PaginationUserInfo> {
    public static final Creator<PaginationUserInfo> CREATOR = new Creator<PaginationUserInfo>() {

        @Override
        public PaginationUserInfo createFromParcel(Parcel source) {
            return new PaginationUserInfo(source);
        }

        @Override
        public PaginationUserInfo[] newArray(int size) {
            return new PaginationUserInfo[size];
        }
    };
    public long mId;
    public UserInfo mUserInfo;

    public String mPyAlpha = "";

    public PaginationUserInfo() {
    }

    /**
     * Reads the id, the UserInfo, then mPyAlpha, matching the order in writeToParcel; mUserInfo
     * comes back null if it was written as null.
     */
    PaginationUserInfo(Parcel source) {
        this.mId = source.readLong();
        this.mUserInfo = source.readParcelable(UserInfo.class.getClassLoader());
        this.mPyAlpha = source.readString();
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        dest.writeParcelable(this.mUserInfo, flags);
        dest.writeString(this.mPyAlpha);
    }

    @Override
    public int compareTo(PaginationUserInfo another) {
        // Both objects need a non-null mUserInfo, or this throws NullPointerException; equal sort
        // keys return 0 even when the ids differ.
        return CacheUtils.toSortKey(mUserInfo.getNickname()).compareTo(CacheUtils.toSortKey(another.mUserInfo.getNickname()));
    }
}
