/*
 * Holds a page of labels with its total and count, built either from a JSONObject or from a
 * Parcel. The JSON constructor turns each element of the "list" array into a LabelInfo through
 * that class's JSON constructor. writeToParcel stores the list as a size followed by each
 * LabelInfo, and the Parcel constructor reads them back in that order. getList hides a null list
 * behind a new empty one.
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

/**
 * 获取的标签列表<br>
 */
public class GetLabel implements Parcelable {
    /** 所有标签数 */
    @SerializedName("total")
	private int total;
    @SerializedName("count")
	private int count;
    @SerializedName("list")
    private List<LabelInfo> list;
    
    public GetLabel(JSONObject jsobj) {     
        // A JSONException at any step ends parsing silently and keeps whatever was set before it.
        // If "count" is missing, total is set but list stays null; if one list element is not an
        // object, the labels before it stay in the list.
        try {
            total = jsobj.getInt("total");
            count = jsobj.getInt("count");
            list = new ArrayList<LabelInfo>();
            JSONArray jlist = jsobj.getJSONArray("list");
            for(int i=0;i<jlist.length();i++){
            	JSONObject jobj = jlist.getJSONObject(i);
            	LabelInfo appendListEntity = new LabelInfo(jobj);
            	list.add(appendListEntity);
            }
        } catch (JSONException e) {
        }
    }
	
    private GetLabel(Parcel in) {
	    total = in.readInt();
	    count = in.readInt();
	    // read the list
	    int listSize = in.readInt();
	    // A size of 0 leaves list null rather than empty, so a GetLabel sent with an empty list
	    // arrives with list null; getList still returns an empty list for it.
	    if (listSize != 0) {
    		list = new ArrayList<LabelInfo>(listSize);
    		for (int i = 0; i < listSize; i++) {
    			list.add((LabelInfo) in.readParcelable(LabelInfo.class.getClassLoader()));
    		}
	    }
	}
	
	/** 浅拷贝 */
	public GetLabel(GetLabel data) {
	    total = data.total;
	    count = data.count;
	    // The list itself is shared, so adding or removing labels through either object changes
	    // both.
	    list = data.list;
	}
    
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeInt(total);
	    dest.writeInt(count);
	    dest.writeInt(list == null ? 0 : list.size());
	    if (list != null) {
		    for (LabelInfo data : list) {
		        dest.writeParcelable(data, flags);
		    }
	    }		
	}

	public static final Creator<GetLabel> CREATOR
	= new Creator<GetLabel>() {

		@Override
		public GetLabel[] newArray(int size) {
			return new GetLabel[size];
		}

		@Override
		public GetLabel createFromParcel(Parcel in) {
			return new GetLabel( in );
		}

	};

	public int getTotal() {
		return total;
	}

	public int getCount() {
		return count;
	}

	public List<LabelInfo> getList() {
		// The empty list returned for a null field is not stored, so items added to it are lost.
		return list == null ? new ArrayList<LabelInfo>() :list;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setList(List<LabelInfo> list) {
		this.list = list;
	}
}
