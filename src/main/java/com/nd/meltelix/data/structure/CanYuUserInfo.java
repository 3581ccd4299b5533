/*
 * Pairs a participant's UserInfo with two follow flags: whether this side follows them, and
 * whether they follow back. The JSON constructor also copies both flags into the UserInfo, while
 * the copy constructor shares the same UserInfo object with its source. Parcel data starts with
 * the nested user followed by the two ints, and the private Parcel constructor reads them in that
 * order.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class CanYuUserInfo implements Parcelable {

	@SerializedName("is_following")
	private int isFollowing;
	
	@SerializedName("follow_me")
	private int followMe;
	
	@SerializedName("user")
	private UserInfo user;
	

	
	public static final Parcelable.Creator<CanYuUserInfo> CREATOR = new Parcelable.Creator<CanYuUserInfo>() {
        @Override
        public CanYuUserInfo createFromParcel(Parcel source) {
            return new CanYuUserInfo(source);
        }

        @Override
        public CanYuUserInfo[] newArray(int size) {
            return new CanYuUserInfo[size];
        }
    };
    
    public CanYuUserInfo() {
    	
    }
    
    public CanYuUserInfo(CanYuUserInfo source) {
    	this.user = source.user;
    	this.isFollowing = source.isFollowing;
    	this.followMe = source.followMe;
    }
    
    /**
     * All steps share one try block. A missing user, is_following or follow_me key stops parsing
     * at that point, later fields keep their defaults, and the flags are not pushed into the
     * UserInfo.
     */
    public CanYuUserInfo(JSONObject commentInfo) {
        try {
        	user = new UserInfo(commentInfo.getJSONObject("user"));
        	isFollowing = commentInfo.getInt("is_following");
        	followMe = commentInfo.getInt("follow_me");
        	user.setFollowFlag(isFollowing);
        	user.setFollowerFlag(followMe);
        } catch (JSONException ex) {
        	
        }
    }
	
	/**
	 * Reading must follow the write order: the nested user through the UserInfo class loader, then
	 * isFollowing, then followMe.
	 */
	private CanYuUserInfo(Parcel source) {
		user = source.readParcelable(UserInfo.class.getClassLoader());
		isFollowing = source.readInt();
		followMe = source.readInt();
	}

	@Override
	public int describeContents() {
		
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(user, flags);
		dest.writeInt(isFollowing);
		dest.writeInt(followMe);
		
	}

	public int getFollowMe() {
		return followMe;
	}

	public int getIsFollowing() {
		return isFollowing;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setFollowMe(int followMe) {
		this.followMe = followMe;
	}

	public void setIsFollowing(int isFollowing) {
		this.isFollowing = isFollowing;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

}
