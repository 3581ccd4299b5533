/*
 * Holds one mail item that Gson fills from keys such as mailid, content and auth, and passes
 * between Android components as a Parcelable. The Parcel constructor reads the five fields in the
 * same order writeToParcel writes them, and CREATOR is how the framework reaches that constructor.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class Mail implements android.os.Parcelable {
    public static final Creator<Mail> CREATOR = new Creator<Mail>() {

        @Override
        public Mail createFromParcel(Parcel in) {
            return new Mail(in);
        }

        @Override
        public Mail[] newArray(int size) {
            return new Mail[size];
        }
    };
    @SerializedName("mailid")
    public long mMailId;
    @SerializedName("sendnickname")
    public String mSenderNickname;
    @SerializedName("content")
    public String mMailContent;
    @SerializedName("addtime")
    public String mSendTime;
    @SerializedName("auth")
    public int mUserType;


    /**
     * Package-private, so outside code rebuilds a Mail only through CREATOR; the read order long,
     * three strings, int must match writeToParcel exactly.
     */
    Mail(Parcel in) {
        this.mMailId = in.readLong();
        this.mSenderNickname = in.readString();
        this.mMailContent = in.readString();
        this.mSendTime = in.readString();
        this.mUserType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mMailId);
        dest.writeString(this.mSenderNickname);
        dest.writeString(this.mMailContent);
        dest.writeString(this.mSendTime);
        dest.writeInt(this.mUserType);
    }
}
