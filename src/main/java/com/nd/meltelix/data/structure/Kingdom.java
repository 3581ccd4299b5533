/*
 * Record for a kingdom with id, name, icon and add time, filled by Gson and parcelable on Android.
 * writeToParcel emits the four fields as int, string, string, string, and the Parcel constructor
 * reads them back in exactly that order.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Kingdom implements Parcelable {
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("icon")
    public String mIcon;
    @SerializedName("addtime")
    public String mAddtime;

    // 构造函数
    public Kingdom() {
    }

    // 构造函数
    public Kingdom(Parcel in) {
        // Changing a field means updating this sequence and writeToParcel together, or every later
        // read lands in the wrong slot.
        this.mId = in.readInt();
        this.mName = in.readString();
        this.mIcon = in.readString();
        this.mAddtime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.mId);
        out.writeString(this.mName);
        out.writeString(this.mIcon);
        out.writeString(this.mAddtime);
    }

    public static final Parcelable.Creator<Kingdom> CREATOR = new Parcelable
            .Creator<Kingdom>() {
        @Override
        public Kingdom createFromParcel(Parcel source) {
            // 必须按成员变量声明的顺序读取数据，不然会出现获取数据出错
            return new Kingdom(source);
        }

        @Override
        public Kingdom[] newArray(int size) {
            return new Kingdom[size];
        }
    };
}
