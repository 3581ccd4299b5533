/*
 * Holds a group's id and name, filled by Gson, from a JSONObject, by copying, or from a Parcel in
 * the order writeToParcel sets (id, then name).
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class GroupInfo implements Parcelable {
	@SerializedName("group_id")
	private long groupId;
	@SerializedName("group_name")
	private String groupName;

	public GroupInfo() {

	}

	private GroupInfo(Parcel in) {
		groupId = in.readLong();
		groupName = in.readString();
	}

	public GroupInfo(GroupInfo data) {
		groupId = data.groupId;
		groupName = data.groupName;
	}

	public GroupInfo(JSONObject jsobj) {
		// Each key is read in its own try block, so a missing or malformed "group_id" leaves
		// groupId at 0 but still lets "group_name" be read, and the same holds the other way
		// round.
		try {
			groupId = jsobj.getLong("group_id");
		} catch (Exception e) {
		}
		try {
			groupName = jsobj.getString("group_name");
		} catch (Exception e) {
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(groupId);
		dest.writeString(groupName);
	}

	public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {

		@Override
		public GroupInfo[] newArray(int size) {
			return new GroupInfo[size];
		}

		@Override
		public GroupInfo createFromParcel(Parcel in) {
			return new GroupInfo(in);
		}
	};

	public long getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
