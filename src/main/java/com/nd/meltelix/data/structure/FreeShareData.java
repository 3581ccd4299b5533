/*
 * Carries one free-share topic: ids, text, time, delivery type, area, quantity, status values and
 * order count. Gson fills it from JSON through the @SerializedName keys, and it passes between
 * components as a Parcelable. The no-argument constructor leaves every field at its default for
 * Gson or code to fill. The CREATOR rebuilds instances through the public Parcel constructor.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FreeShareData implements Parcelable {

    /** 话题ID */
    @SerializedName("postid")
    public long postid;

    /** 作者ID */
    @SerializedName("userid")
    public long userid;

    /** 内容 */
    @SerializedName("content")
    public String content;

    /** 发布时间 */
    @SerializedName("addtime")
    public String addTime;

    /** 快递类型 */
    @SerializedName("mailtype")
    public int mailType;

    /** 话题标题 */
    @SerializedName("title")
    public String title;

    /** 地区 */
    @SerializedName("area")
    public String area;

    /** 数量 */
    @SerializedName("count")
    public long count;

    /** 状态 */
    @SerializedName("status")
    public int status;

    /** 显示状态 */
    @SerializedName("condition")
    public int condition;

    /** 下单数量 */
    @SerializedName("ordercount")
    public int orderCount;

    public FreeShareData() {}


    /**
     * Reads the eleven fields in exactly the order writeToParcel writes them. count is a long,
     * while mailType, status, condition and orderCount are ints, so a mismatch in order or type
     * shifts every later value.
     */
    public FreeShareData(Parcel source) {
        postid = source.readLong();
        userid = source.readLong();
        content = source.readString();
        addTime = source.readString();
        mailType = source.readInt();
        title = source.readString();
        area = source.readString();
        count = source.readLong();
        status = source.readInt();
        condition = source.readInt();
        orderCount = source.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The field order and types here define the Parcel format that the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(postid);
        dest.writeLong(userid);
        dest.writeString(content);
        dest.writeString(addTime);
        dest.writeInt(mailType);
        dest.writeString(title);
        dest.writeString(area);
        dest.writeLong(count);
        dest.writeInt(status);
        dest.writeInt(condition);
        dest.writeInt(orderCount);
    }


    public static final Parcelable.Creator<FreeShareData> CREATOR = new Parcelable.Creator<FreeShareData>() {
        @Override
        public FreeShareData createFromParcel(Parcel source) {
            return new FreeShareData(source);
        }


        @Override
        public FreeShareData[] newArray(int size) {
            return new FreeShareData[size];
        }
    };

}
