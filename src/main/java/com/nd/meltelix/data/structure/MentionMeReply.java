/*
 * Holds a reply that mentions the user. Gson maps its ids, content, praise counts, auth and post
 * time. It also carries an unannotated record id, the author's UserInfo, and the reply or post it
 * answers. As a Parcelable, its constructor reads back exactly what writeToParcel writes, nesting
 * a UserInfo, another MentionMeReply and a Post. It is Identified through mRecordId.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.nd.meltelix.flavor.Identified;

public class MentionMeReply implements android.os.Parcelable, Identified {
    public static final Creator<MentionMeReply> CREATOR = new Creator<MentionMeReply>() {

        @Override
        public MentionMeReply createFromParcel(Parcel source) {
            return new MentionMeReply(source);
        }

        @Override
        public MentionMeReply[] newArray(int size) {
            return new MentionMeReply[size];
        }
    };
    /**
     * Local record id that getId returns; unlike mRid it has no serialized key.
     */
    public long mRecordId;


    @SerializedName("uid")
    public long mUid;

    @SerializedName("content")
    public String mContent;

    @SerializedName("to_rid")
    public long mToRid;

    @SerializedName("rid")
    public long mRid;

    @SerializedName("praises")
    public int mPraises;

    @SerializedName("from_string")
    public String mFromString;

    @SerializedName("to_tid")
    public long mToTid;

    @SerializedName("praised")
    public int mPraised;

    @SerializedName("auth")
    public int mAuth;

    @SerializedName("post_time")
    public long mPostTime;

    public UserInfo mUserInfo;

    /**
     * The replied-to reply has this same type, so parceling recurses through each mToReply until
     * one is null.
     */
    public MentionMeReply mToReply;

    public Post mToPost;

    public MentionMeReply() {
    }

    @Override
    public long getId() {
        return mRecordId;
    }

    /**
     * Reads the record id and the three nested objects first, then the ten annotated fields; a
     * Parcel is read by position only, so this order, including mFromString before mRid, must
     * mirror writeToParcel.
     */
    public MentionMeReply(Parcel source) {
        this.mRecordId = source.readLong();
        this.mUserInfo = source.readParcelable(UserInfo.class.getClassLoader());
        this.mToReply = source.readParcelable(MentionMeReply.class.getClassLoader());
        this.mToPost = source.readParcelable(Post.class.getClassLoader());

        this.mUid = source.readLong();
        this.mContent = source.readString();
        this.mToRid = source.readLong();
        this.mFromString = source.readString();
        this.mRid = source.readLong();
        this.mPraises = source.readInt();
        this.mToTid = source.readLong();
        this.mPraised = source.readInt();
        this.mAuth = source.readInt();
        this.mPostTime = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mRecordId);
        dest.writeParcelable(this.mUserInfo, flags);
        dest.writeParcelable(this.mToReply, flags);
        dest.writeParcelable(this.mToPost, flags);

        dest.writeLong(this.mUid);
        dest.writeString(this.mContent);
        dest.writeLong(this.mToRid);
        dest.writeString(this.mFromString);
        dest.writeLong(this.mRid);
        dest.writeInt(this.mPraises);
        dest.writeLong(this.mToTid);
        dest.writeInt(this.mPraised);
        dest.writeInt(this.mAuth);
        dest.writeLong(this.mPostTime);
    }
}
