/*
 * Holds a user's points and level data, filled from JSON by Gson through SerializedName keys and
 * exposed through plain getters and setters. It crosses an Android Parcel in an order unlike the
 * field declarations: six ints, then userid as a long, then honorname and honoricon. writeToParcel
 * and the Parcel constructor both follow that order, so any change must be made in both.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PointInfo implements Parcelable {

    /**
     * Declared first but parcelled after the six ints.
     */
    @SerializedName("userid")
    private long userid;
    // 积分
    @SerializedName("point")
    private int point;
    // 总经验值
    @SerializedName("exp")
    private int exp;
    // 积分排名
    @SerializedName("rank")
    private int rank;
    // 等级
    @SerializedName("bitmap")
    private int bitmap;
    // 当前级的经验值
    @SerializedName("curexp")
    private int curexp;
    // 当前级的最大经验值
    @SerializedName("totalexp")
    private int totalexp;
    // 头衔
    @SerializedName("honorname")
    private String honorname;
    /**
     * Parcelled last, after honorname.
     */
    @SerializedName("honoricon")
    private String honoricon;

    public static final Creator<PointInfo> CREATOR = new PointInfoCreator();

    public PointInfo() {

    }

    /**
     * Reads point, exp, rank, bitmap, curexp and totalexp as ints, then userid; reading userid
     * first would take the point and exp ints as one long and misalign every later field.
     */
    public PointInfo(Parcel in) {
        point = in.readInt();
        exp = in.readInt();
        rank = in.readInt();
        bitmap = in.readInt();
        curexp = in.readInt();
        totalexp = in.readInt();
        userid = in.readLong();
        honorname = in.readString();
        honoricon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBitmap() {
        return bitmap;
    }

    public int getCurexp() {
        return curexp;
    }

    public int getExp() {
        return exp;
    }

    public String getHonoricon() {
        return honoricon;
    }

    public String getHonorname() {
        return honorname;
    }

    public int getPoint() {
        return point;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalexp() {
        return totalexp;
    }

    public long getUserid() {
        return userid;
    }

    public void setBitmap(int bitmap) {
        this.bitmap = bitmap;
    }

    public void setCurexp(int curexp) {
        this.curexp = curexp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setHonoricon(String honoricon) {
        this.honoricon = honoricon;
    }

    public void setHonorname(String honorname) {
        this.honorname = honorname;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotalexp(int totalexp) {
        this.totalexp = totalexp;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(point);
        dest.writeInt(exp);
        dest.writeInt(rank);
        dest.writeInt(bitmap);
        dest.writeInt(curexp);
        dest.writeInt(totalexp);
        // The long follows the ints here to mirror the constructor; the two strings may be null
        // and come back as null.
        dest.writeLong(userid);
        dest.writeString(honorname);
        dest.writeString(honoricon);
    }
}
