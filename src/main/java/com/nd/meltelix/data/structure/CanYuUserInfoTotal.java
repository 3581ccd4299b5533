/*
 * Holds one page of participant entries together with total and count values, parsed from JSON or
 * moved between components as a Parcelable. The JSON constructor turns each element of the list
 * array into a CanYuUserInfo. The Parcel format is total, count, the list size and then each
 * entry, and reading relies on that order. getCanYuUserInfos returns an empty list instead of
 * null, so callers need no null check.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CanYuUserInfoTotal implements Parcelable {

	@SerializedName("total")
	private int total;
	
	@SerializedName("count")
	private int count;
	
	@SerializedName("list")
	private List<CanYuUserInfo> canYuUserInfos;
	
	
	

	
	public static final Parcelable.Creator<CanYuUserInfoTotal> CREATOR = new Parcelable.Creator<CanYuUserInfoTotal>() {
        @Override
        public CanYuUserInfoTotal createFromParcel(Parcel source) {
            return new CanYuUserInfoTotal(source);
        }

        @Override
        public CanYuUserInfoTotal[] newArray(int size) {
            return new CanYuUserInfoTotal[size];
        }
    };
    
    public CanYuUserInfoTotal() {
    	
    }
    
    public CanYuUserInfoTotal(CanYuUserInfoTotal source) {
    	this.total = source.total;
    	this.count = source.count;
    	this.canYuUserInfos = source.canYuUserInfos;
    }
    
    /**
     * One try block covers the whole parse. If total or count is missing, the list is never
     * created and stays null. If only the list key is missing, the list stays empty. A failure
     * inside the loop keeps the entries added so far.
     */
    public CanYuUserInfoTotal(JSONObject commentInfo) {
        try {
        	total = commentInfo.getInt("total");
        	count = commentInfo.getInt("count");
        	canYuUserInfos = new ArrayList<CanYuUserInfo>();
        	JSONArray  canYuUserInfoArray = commentInfo.getJSONArray("list");
        	if (canYuUserInfoArray != null) {
        		for (int i = 0 ; i < canYuUserInfoArray.length(); i++) {
        			JSONObject jsonObject = canYuUserInfoArray.getJSONObject(i);
        			CanYuUserInfo canYuUserInfo = new CanYuUserInfo(jsonObject);
        			canYuUserInfos.add(canYuUserInfo);
        		}
        	}
        	
        } catch (JSONException ex) {
        	
        }
    }
	
	/**
	 * A size of 0 leaves the list null, so a written empty list comes back as null.
	 * getCanYuUserInfos then hands out a new empty list.
	 */
	private CanYuUserInfoTotal(Parcel source) {
		total = source.readInt();
		count = source.readInt();
		int size = source.readInt();
		if (size != 0) {
			canYuUserInfos = new ArrayList<CanYuUserInfo>(size);
			for (int i = 0 ; i < size; i++) {
				canYuUserInfos.add((CanYuUserInfo) source.readParcelable(CanYuUserInfo.class.getClassLoader()));
			}
		}
		
	}

	@Override
	public int describeContents() {
		
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(total);
		dest.writeInt(count);
		// A null list is written as size 0, which is the count the Parcel constructor reads before
		// reading any entries.
		int size = canYuUserInfos == null ? 0 : canYuUserInfos.size();
		dest.writeInt(size);
		if (canYuUserInfos != null) {
			for (CanYuUserInfo canYuUserInfo : canYuUserInfos) {
				dest.writeParcelable(canYuUserInfo, flags);
			}
		}
		
		
	}

	public int getCount() {
		return count;
	}

	public int getTotal() {
		return total;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * When the field is null, each call returns a fresh list, so items added to that list are not
	 * kept in this object.
	 */
	public List<CanYuUserInfo> getCanYuUserInfos() {
		return canYuUserInfos == null ? new ArrayList<CanYuUserInfo>() : canYuUserInfos;
	}

	public void setCanYuUserInfos(List<CanYuUserInfo> canYuUserInfos) {
		this.canYuUserInfos = canYuUserInfos;
	}

}
