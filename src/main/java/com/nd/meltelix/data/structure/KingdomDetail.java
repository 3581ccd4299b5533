/*
 * Bundles a kingdom, a total count and a list of users from Gson, and parcels them as the nested
 * kingdom, the total, a user count, then each user. The Parcel constructor reads the same sequence
 * and always creates a user list, so a restored object never has a null mUsers.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KingdomDetail implements Parcelable {

    @SerializedName("kingdom")
    public Kingdom mKingdom;

    @SerializedName("total")
    public int mTotal; // 花主人数

    @SerializedName("users")
    public List<UserInfo> mUsers;

    // 构造函数
    public KingdomDetail() {
    }

    // 构造函数
    public KingdomDetail(Parcel in) {
        this.mKingdom = in.readParcelable(Kingdom.class.getClassLoader());
        this.mTotal = in.readInt();
        int size = in.readInt();

        // A list is created even when size is zero, so a null list on the writing side comes back
        // as an empty one.
        this.mUsers = new ArrayList<UserInfo>();
        for (int i = 0; i < size; i++) {
            UserInfo user = in.readParcelable(UserInfo.class.getClassLoader());
            mUsers.add(user);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.mKingdom, flags);
        out.writeInt(this.mTotal);
        // A null user list is written as count zero, so the reading loop runs no times.
        int size = mUsers == null ? 0: mUsers.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeParcelable(mUsers.get(i), flags);
        }
    }

    public static final Parcelable.Creator<KingdomDetail> CREATOR = new Parcelable
            .Creator<KingdomDetail>() {
        @Override
        public KingdomDetail createFromParcel(Parcel source) {
            // 必须按成员变量声明的顺序读取数据，不然会出现获取数据出错
            return new KingdomDetail(source);
        }

        @Override
        public KingdomDetail[] newArray(int size) {
            return new KingdomDetail[size];
        }
    };
}
