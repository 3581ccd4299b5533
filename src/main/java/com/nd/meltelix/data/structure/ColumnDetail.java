/*
 * Pairs a post with a column as one Gson-mapped object and parcels it by nesting the two objects'
 * own parcel formats. The topic is written first and the column second, and the Parcel constructor
 * reads them in that order, using each class's loader to find its CREATOR.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ColumnDetail implements Parcelable {

    @SerializedName("topic")
    public Post mTopic;

    @SerializedName("column")
    public Column mColumn;

    // 构造函数
    public ColumnDetail(Parcel in) {
        // The class loader lets readParcelable find the matching CREATOR; a null written by
        // writeParcelable comes back as null here.
        this.mTopic = in.readParcelable(Post.class.getClassLoader());
        this.mColumn = in.readParcelable(Column.class.getClassLoader());
    }

    public ColumnDetail(Post topic, Column column) {
        this.mTopic = topic;
        this.mColumn = column;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.mTopic, flags);
        out.writeParcelable(this.mColumn, flags);
    }

    public static final Parcelable.Creator<ColumnDetail> CREATOR = new
            Parcelable.Creator<ColumnDetail>() {
                @Override
                public ColumnDetail createFromParcel(Parcel source) {
                    // 必须按成员变量声明的顺序读取数据，不然会出现获取数据出错
                    return new ColumnDetail(source);
                }

                @Override
                public ColumnDetail[] newArray(int size) {
                    return new ColumnDetail[size];
                }
            };
}
