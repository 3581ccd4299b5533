/*
 * Record for one column entry whose public fields Gson fills from the JSON keys in the
 * annotations, and which Android can pass between components as a Parcelable. writeToParcel emits
 * the six fields in a fixed order and the Parcel constructor reads them back in that same order,
 * so the two must change together.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Column implements Parcelable {
    @SerializedName("postid")
    public int mPostid;
    @SerializedName("type")
    public int mType;
    @SerializedName("series")
    public String mSeries;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("count")
    public int mCount; //块数
    @SerializedName("addtime")
    public String mAddtime;

    // 构造函数
    public Column() {
    }

    // 构造函数
    public Column(Parcel in) {
        // Reads mirror writeToParcel exactly (int, int, string, string, int, string); one mismatch
        // shifts every later value.
        this.mPostid = in.readInt();
        this.mType = in.readInt();
        this.mSeries = in.readString();
        this.mUrl = in.readString();
        this.mCount = in.readInt();
        this.mAddtime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.mPostid);
        out.writeInt(this.mType);
        out.writeString(this.mSeries);
        out.writeString(this.mUrl);
        out.writeInt(this.mCount);
        out.writeString(this.mAddtime);
    }

    public static final Parcelable.Creator<Column> CREATOR = new Parcelable.Creator<Column>() {
        @Override
        public Column createFromParcel(Parcel source) {
            // 必须按成员变量声明的顺序读取数据，不然会出现获取数据出错
            return new Column(source);
        }

        @Override
        public Column[] newArray(int size) {
            return new Column[size];
        }
    };
}
