/*
 * Represents one reply to a topic, built from a JSON object, by copying another reply, or from a
 * Parcel. The JSON constructor reads keys such as rid, uid and post_time, which differ from the
 * Gson @SerializedName keys, so the two ways of filling an object expect different payloads.
 * Avatar and nickname are taken from the nested UserInfo. The Parcel constructor mirrors
 * writeToParcel field by field and ends with the nested UserInfo.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * <p>Title: BasePostReply.java</p>
 * <p>Description: 话题的回复</p>
 */
public class BasePostReply implements Parcelable {
    /** 回复ID,若获取不到，则为0 */
    @SerializedName("replyid")
    public long mReplyId;

    /** 回复用户id,若获取不到，则为0 */
    @SerializedName("userid")
    public long mUserId;

    /** 回复用户头像 */
    @SerializedName("usericon")
    public String mAvatarUrl;

    /** 回复用户昵称 */
    @SerializedName("nickname")
    public String mNickname;

    /** 话题id,若获取不到，则为0 */
    @SerializedName("postid")
    public long mPostId;

    /** 回复时间 */
    @SerializedName("addtime")
    public long mCommentTime;

    /** 回复内容 */
    @SerializedName("content")
    public String mReplyContent;

    /** 赞数量,若获取不到，则为0 */
    @SerializedName("likecount")
    public int mPraiseCount;

    /** 用户类型,若获取不到，则为0 */
    @SerializedName("auth")
    public int mUserType;
    
    /**
     * 点赞标记
     */
    @SerializedName("islike")
    public int mLikeFlag;
    
    /**
     * Parsed user object for the reply author. It stays null when the JSON has no usable user
     * entry, and in that case mAvatarUrl and mNickname stay null too.
     */
    public UserInfo mUserInfo;

    public static final Parcelable.Creator<BasePostReply> CREATOR = new Parcelable.Creator<BasePostReply>() {
        @Override
        public BasePostReply createFromParcel(Parcel source) {
            return new BasePostReply(source);
        }

        @Override
        public BasePostReply[] newArray(int size) {
            return new BasePostReply[size];
        }
    };

    /**
     * Each field is read in its own try block. A missing or mistyped key therefore leaves only
     * that field at its default of 0 or null, and parsing of the remaining keys goes on.
     */
    public BasePostReply(JSONObject jReply) {
        try {
        	// If the user object is absent, the exception also skips the two following lines, so
        	// avatar and nickname are set only when this parse succeeds.
        	mUserInfo = new UserInfo(jReply.getJSONObject("user"));
        	mAvatarUrl = mUserInfo.getAvatarUrl();
        	mNickname = mUserInfo.getNickname();
        } catch (Exception ex) {
        	
        }
        
        try {
            mReplyId = jReply.getLong("rid");
        } catch (Exception ex) {
        }

        try {
            mUserId = jReply.getLong("uid");
        } catch (Exception ex) {
        }

        try {
            mPostId = jReply.getLong("to_tid");
        } catch (Exception ex) {
        }

        try {
            // post_time is multiplied by 1000, so a value of 1500 becomes 1500000. The long
            // literal keeps the product in long arithmetic.
            mCommentTime = jReply.getLong("post_time") * 1000L;
        } catch (Exception ex) {
        }

        try {
            mReplyContent = jReply.getString("content");
        } catch (Exception ex) {
        }

        try {
            mPraiseCount = jReply.getInt("praises");
        } catch (Exception ex) {
        }

        try {
            mUserType = jReply.getInt("auth");
        } catch (Exception ex) {
        }
        
        try {
        	mLikeFlag = jReply.getInt("praised");
        } catch(Exception ex) {
        	
        }
    }

    /**
     * Copies all fields. mUserInfo is the same object as in the source, so a change made to it
     * shows in both replies.
     */
    public BasePostReply(BasePostReply postReply) {
        mReplyId = postReply.mReplyId;
        mUserId = postReply.mUserId;
        mAvatarUrl = postReply.mAvatarUrl;
        mNickname = postReply.mNickname;
        mPostId = postReply.mPostId;
        mCommentTime = postReply.mCommentTime;
        mReplyContent = postReply.mReplyContent;
        mPraiseCount = postReply.mPraiseCount;
        mUserType = postReply.mUserType;
        mLikeFlag = postReply.mLikeFlag;
        mUserInfo = postReply.mUserInfo;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. The UserInfo class loader lets
     * readParcelable rebuild the nested user, and a null user written by writeParcelable comes
     * back as null.
     */
    private BasePostReply(Parcel source) {
        mReplyId = source.readLong();
        mUserId = source.readLong();
        mAvatarUrl = source.readString();
        mNickname = source.readString();
        mPostId = source.readLong();
        mCommentTime = source.readLong();
        mReplyContent = source.readString();
        mPraiseCount = source.readInt();
        mUserType = source.readInt();
        mLikeFlag = source.readInt();
        mUserInfo = source.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mReplyId);
        dest.writeLong(mUserId);
        dest.writeString(mAvatarUrl);
        dest.writeString(mNickname);
        dest.writeLong(mPostId);
        dest.writeLong(mCommentTime);
        dest.writeString(mReplyContent);
        dest.writeInt(mPraiseCount);
        dest.writeInt(mUserType);
        dest.writeInt(mLikeFlag);
        dest.writeParcelable(mUserInfo, flags);
    }

}
