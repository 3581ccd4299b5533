/*
 * Describes one label: id, name, user and topic counts, image URLs, main image, follow flag, type
 * and a recent-use flag. It is built from a JSONObject (as GetLabel does for each list entry), by
 * Gson, by a shallow copy or from a Parcel. writeToParcel writes the image URLs as a count
 * followed by each string, and the Parcel constructor reads the same fields in the same order.
 * isRecentUse is kept only in memory and in Parcels.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 标签信息 */
public class LabelInfo implements Parcelable {
	/**
	 * Allowed values of isRecentUse; the field has no SerializedName, so it never comes from JSON.
	 */
	public static final int RECENTUSENO = 0;  
	public static final int RECENTUSEYES = 1;
	
    @SerializedName("id")
	private long id;
    @SerializedName("name")
	private String name;          // 标签名字
    @SerializedName("user_num")
	private int userNum;          // 关注的用户数
    @SerializedName("topic_num")
	private int topicNum;         // 相关贴子数
    @SerializedName("image_url")
	private List<String> imageUrls;// 标签图片地址
    @SerializedName("main_image")
	private String mainImage; 
    @SerializedName("follow")
	private int follow;         // 是否已关注1:true；0:false
    @SerializedName("type")
	private int type;
	/**
	 * Starts at RECENTUSENO for every constructor that does not copy or read it. setIsRecentUse
	 * accepts any int, not just the two constants.
	 */
	private int isRecentUse = RECENTUSENO; // 0:没用过 1：最近用得

    public LabelInfo(JSONObject jsobj) {
        try {
            // The list is created before the array is looked up, so a missing "image_url" key
            // leaves an empty list, not null. If reading an element fails, the strings read before
            // it stay.
            imageUrls = new ArrayList<String>();
            JSONArray jlist = jsobj.getJSONArray("image_url");
            for(int i=0 , len = jlist.length();i<len;i++){
            	String entity = jlist.getString(i);
            	imageUrls.add(entity);
            }
        } catch (Exception e) {
        }
        
        // Every key has its own try block, so an absent or mistyped key leaves only that field at
        // its default (0 or null), and parsing goes on with the next key.
        try {
			id = jsobj.getLong("id");
		} catch (Exception e) {
		}
        
        try {
			name = jsobj.getString("name");
		} catch (Exception e) {
		}
        
        try {
			userNum = jsobj.getInt("user_num");
		} catch (Exception e) {
		}
        
        try {
			topicNum = jsobj.getInt("topic_num");
		} catch (Exception e) {
		}
        
        try {
			mainImage = jsobj.getString("main_image");
		} catch (Exception e) {
		}

        // follow accepts either a number or a boolean. {"follow":true} fails getInt and then
        // becomes 1, false becomes 0, and a numeric 1 stays 1.
        try{
        	follow = jsobj.getInt("follow");
        }catch (Exception e) {
        	try{
        		follow = ( jsobj.getBoolean("follow") == true ) ? 1 : 0;
        	}catch (Exception et) {
			}
		}
        try {
        	type = jsobj.getInt("type");
        } catch (Exception e) {
        }
    }

	private LabelInfo(Parcel in) {
		id = in.readLong();
		name = in.readString();
		userNum = in.readInt();
		topicNum = in.readInt();
	    // read the list
	    int listSize = in.readInt();
	    // A count of 0 leaves imageUrls null, so a label sent with an empty list comes back with
	    // null; getImageUrl then gives a new empty list.
	    if (listSize != 0) {
    		imageUrls = new ArrayList<String>(listSize);
    		for (int i = 0; i < listSize; i++) {
    			imageUrls.add(in.readString());
    		}
	    }
	    mainImage = in.readString();
		follow = in.readInt();
		type = in.readInt();
		isRecentUse = in.readInt();
	}
	
	/** 浅拷贝 */
	public LabelInfo(LabelInfo data) {
		id = data.id;
		name = data.name;
		userNum = data.userNum;
		topicNum = data.topicNum;
	    // The imageUrls list is shared with the source, so a change to one label's list shows in
	    // the other.
	    imageUrls = data.imageUrls;
	    mainImage = data.mainImage;
	    follow = data.follow;
	    type = data.type;
	    isRecentUse = data.isRecentUse;
	}
    
	/** 默认构造函数 */
	public LabelInfo() {
		isRecentUse = RECENTUSENO;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeInt(userNum);
		dest.writeInt(topicNum);
	    // The size goes first so the reader knows how many strings follow; for a null list, 0 is
	    // written and no strings follow.
	    dest.writeInt(imageUrls == null ? 0 : imageUrls.size());
	    if (imageUrls != null) {
		    for (String data : imageUrls) {
		        dest.writeString(data);
		    }
	    }
	    dest.writeString(mainImage);
	    dest.writeInt(follow);
		dest.writeInt(type);
		dest.writeInt(isRecentUse);
	}

	public static final Creator<LabelInfo> CREATOR
	= new Creator<LabelInfo>() {

		@Override
		public LabelInfo[] newArray(int size) {
			return new LabelInfo[size];
		}

		@Override
		public LabelInfo createFromParcel(Parcel in) {
			return new LabelInfo( in );
		}

	};

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getUserNum() {
		return userNum;
	}

	public int getTopicNum() {
		return topicNum;
	}

	public List<String> getImageUrl() {
		// The empty list handed out for a null field is not stored, so adding to it does not
		// change this label.
		return imageUrls == null ? new ArrayList<String>() : imageUrls ;
	}

	public int getFollow() {
		return follow;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUserNum(int userNum) {
		this.userNum = userNum;
	}

	public void setTopicNum(int topicNum) {
		this.topicNum = topicNum;
	}

	public void setImageUrl(List<String> imageUrl) {
		this.imageUrls = imageUrl;
	}

	public void setFollow(int follow) {
		this.follow = follow;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public void setMainImage( String mainImage ) {
		this.mainImage = mainImage;
	}
	
	public String getMainImage() {
		return this.mainImage;
	}
	
	/** 
	 * 设置最近使用的属性,0:没用过 1：最近用得
	 */
	public void setIsRecentUse( int recent ) {
		this.isRecentUse = recent;
	}
	
	/** 
	 * 获取最近使用的属性,0:没用过 1：最近用得
	 */
	public int getIsRecentUse() {
		return this.isRecentUse;
	}
}
