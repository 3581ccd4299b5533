/*
 * Describes one claim on a free-share topic: order and topic ids, the claiming user as a nested
 * UserInfo, quantity, status, and the claim time held both as the JSON string and as a long. Gson
 * fills the annotated fields from JSON. The Parcel constructor and writeToParcel move all seven
 * fields in the same order, and the user is written as a nested Parcelable.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FreeShareOrder implements Parcelable {

    /** 订单id */
    @SerializedName("orderid")
    public long mOrderId;

    /** 话题id */
    @SerializedName("postid")
    public long mPostId;

    /** 领取人信息 */
    @SerializedName("user")
    public UserInfo mUserInfo;

    /** 领取数量 */
    @SerializedName("count")
    public int mCount;

    /** 状态 */
    @SerializedName("status")
    public int mStatus;

    /** 领取时间 */
    @SerializedName("addtime")
    public String mAddtime;

    /** 领取时间 */
    public long mAddtimeLong;

    public FreeShareOrder() {}


    /**
     * The UserInfo class loader lets readParcelable rebuild the nested user. A null user written
     * by writeParcelable is read back as null.
     */
    public FreeShareOrder(Parcel source) {
        mOrderId = source.readLong();
        mPostId = source.readLong();
        mUserInfo = source.readParcelable(UserInfo.class.getClassLoader());
        mCount = source.readInt();
        mStatus = source.readInt();
        mAddtime = source.readString();
        mAddtimeLong = source.readLong();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mOrderId);
        dest.writeLong(mPostId);
        dest.writeParcelable(mUserInfo, flags);
        dest.writeInt(mCount);
        dest.writeInt(mStatus);
        dest.writeString(mAddtime);
        // mAddtimeLong has no @SerializedName annotation. It is still parceled, so a value set in code
        // survives the round trip.
        dest.writeLong(mAddtimeLong);
    }


    public static final Parcelable.Creator<FreeShareOrder> CREATOR = new Parcelable.Creator<FreeShareOrder>() {
        @Override
        public FreeShareOrder createFromParcel(Parcel source) {
            return new FreeShareOrder(source);
        }


        @Override
        public FreeShareOrder[] newArray(int size) {
            return new FreeShareOrder[size];
        }
    };

}
