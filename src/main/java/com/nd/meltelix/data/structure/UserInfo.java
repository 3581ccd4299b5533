/*
 * Holds one user's profile and moves it between server JSON, a Parcel and copies. Gson fills
 * fields through the SerializedName keys, while the JSONObject constructor reads a subset of the
 * same keys by hand. Gender and user type stay as raw int codes and become Gender and SenderType
 * only in their getters; setGender stores the enum's code back. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, so the two lists change together.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.nd.meltelix.data.enums.Gender;
import com.nd.meltelix.data.enums.SenderType;

import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfo implements Parcelable {
    /**
     * Has no SerializedName key and is not read by the JSONObject constructor, but it is carried
     * through the Parcel and the copy constructor.
     */
    public UserCenterInfo mUserCenterInfo;
    @SerializedName("userid")
    private long mUserId;
    @SerializedName("username")
    private String mUserName;
    @SerializedName("nickname")
    private String mNickname;
    @SerializedName("mobile")
    private String mPhoneNumber;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("sex")
    private int mGender;
    @SerializedName("usericon")
    private String mAvatarUrl;
    @SerializedName("identity")
    private int mUserType;
    /**
     * 账号状态
     */
    @SerializedName("status")
    private int mStatus;

    /**
     * The four flag ints are set by Gson, the Parcel, the copy constructor and the setters, never
     * by the JSONObject constructor, which also leaves mUserName unset.
     */
    @SerializedName("isfollow")
    private int mFollowFlag;
    @SerializedName("isfollower")
    private int mFollowerFlag;
    @SerializedName("isblack")
    private int mBlackFlag;
    @SerializedName("ishide")
    private int mShieldFlag;

    @SerializedName("gradeicon")
    private String mGradeicon;
    @SerializedName("gradeid")
    private int mGradeid;

    public UserInfo() {

    }

    /**
     * Each key is read on its own. A missing or mistyped key leaves only that field at its
     * default (0 or null).
     */
    public UserInfo(JSONObject jobj) {
        // If jobj is null the first call throws NullPointerException, which the empty catch
        // swallows, so every field keeps its default.
        try {
            mUserId = jobj.optLong("userid");
            // The null fallback makes an absent key yield null instead of an empty string.
            mNickname = jobj.optString("nickname", null);
            mPhoneNumber = jobj.optString("mobile", null);
            mEmail = jobj.optString("email", null);
            mAddress = jobj.optString("address", null);
            mAvatarUrl = jobj.optString("usericon", null);
            mUserType = jobj.optInt("identity");
            mStatus = jobj.optInt("status");
            // "sex" wins when both keys exist; with neither, mGender stays 0. Example:
            // {"gender":2} gives mGender 2, while {"sex":1,"gender":2} gives 1.
            if(jobj.has("sex")){
                this.mGender = jobj.optInt("sex");
            }
            else{
                if(jobj.has("gender")){
                    this.mGender = jobj.optInt("gender");
                }
            }
            mGradeicon = jobj.optString("gradeicon", null);
            mGradeid = jobj.optInt("gradeid");
        } catch (Exception e) {
        }

    }

    /** USED FOR PARCELABLE {@link android.os.Parcelable.Creator} */
    private UserInfo(Parcel source) {
        // Order is long, five strings, int, string, six ints, string, int, then the nested
        // Parcelable; any change here must match writeToParcel, or every later field is read from
        // the wrong slot.
        mUserId = source.readLong();
        mUserName = source.readString();
        mNickname = source.readString();
        mPhoneNumber = source.readString();
        mEmail = source.readString();
        mAddress = source.readString();
        mGender = source.readInt();
        mAvatarUrl = source.readString();
        mUserType = source.readInt();
        mStatus = source.readInt();
        mFollowFlag = source.readInt();
        mFollowerFlag = source.readInt();
        mBlackFlag = source.readInt();
        mShieldFlag = source.readInt();
        mGradeicon = source.readString();
        mGradeid = source.readInt();
        // The class loader of UserCenterInfo is passed so the nested object can be rebuilt.
        mUserCenterInfo = source.readParcelable(UserCenterInfo.class.getClassLoader());
    }

    /**
     * Copies field by field; mUserCenterInfo is the same object in both instances, so changes to
     * it show in each. A null info throws NullPointerException.
     */
    public UserInfo(UserInfo info) {
        mUserId = info.mUserId;
        mUserName = info.mUserName;
        mNickname = info.mNickname;
        mPhoneNumber = info.mPhoneNumber;
        mEmail = info.mEmail;
        mAddress = info.mAddress;
        mGender = info.mGender;
        mAvatarUrl = info.mAvatarUrl;
        mUserType = info.mUserType;
        mStatus = info.mStatus;
        mFollowFlag = info.mFollowFlag;
        mFollowerFlag = info.mFollowerFlag;
        mBlackFlag = info.mBlackFlag;
        mShieldFlag = info.mShieldFlag;
        mGradeicon = info.mGradeicon;
        mGradeid = info.mGradeid;
        mUserCenterInfo = info.mUserCenterInfo;
    }


    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public int getBlackFlag() {
        return mBlackFlag;
    }

    public String getEmail() {
        return mEmail;
    }

    public int getFollowFlag() {
        return mFollowFlag;
    }

    public int getFollowerFlag() {
        return mFollowerFlag;
    }

    public Gender getGender() {
        return Gender.fromCode(mGender);
    }

    public String getNickname() {
        return mNickname;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public int getShieldFlag() {
        return mShieldFlag;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public SenderType getUserType() {
        return SenderType.fromCode(mUserType);
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
    }

    public void setBlackFlag(int blackFlag) {
        this.mBlackFlag = blackFlag;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setFollowFlag(int followFlag) {
        this.mFollowFlag = followFlag;
    }

    public void setFollowerFlag(int followerFlag) {
        this.mFollowerFlag = followerFlag;
    }

    /**
     * A null gender throws NullPointerException on getCode.
     */
    public void setGender(Gender gender) {
        this.mGender = gender.getCode();
    }

    public void setNickname(String nickname) {
        this.mNickname = nickname;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public void setShieldFlag(int shieldFlag) {
        this.mShieldFlag = shieldFlag;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getmGradeicon() {
        return mGradeicon;
    }

    public void setmGradeicon(String mGradeicon) {
        this.mGradeicon = mGradeicon;
    }

    public int getmGradeid() {
        return mGradeid;
    }

    public void setmGradeid(int mGradeid) {
        this.mGradeid = mGradeid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor.
        dest.writeLong(mUserId);
        dest.writeString(mUserName);
        dest.writeString(mNickname);
        dest.writeString(mPhoneNumber);
        dest.writeString(mEmail);
        dest.writeString(mAddress);
        dest.writeInt(mGender);
        dest.writeString(mAvatarUrl);
        dest.writeInt(mUserType);
        dest.writeInt(mStatus);
        dest.writeInt(mFollowFlag);
        dest.writeInt(mFollowerFlag);
        dest.writeInt(mBlackFlag);
        dest.writeInt(mShieldFlag);
        dest.writeString(mGradeicon);
        dest.writeInt(mGradeid);
        dest.writeParcelable(mUserCenterInfo, flags);
    }

}
