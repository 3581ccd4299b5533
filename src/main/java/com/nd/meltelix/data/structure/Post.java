/*
 * Holds one post and builds it in four ways: Gson maps the annotated keys, the JSONObject
 * constructor reads a different set of keys, the copy constructor clones another post, and the
 * Parcel constructor restores what writeToParcel wrote. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, and each list is preceded by its size. Counters and
 * flags can be changed in place through setters and the increase/decrease methods. compareTo
 * orders posts by descending id.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nd.meltelix.data.enums.PostType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Post implements Parcelable, Comparable<Post>
{
    /**
     * Key used by compareTo; Gson reads it from "postid", the JSON constructor from "tid".
     */
    @SerializedName("postid")
    private long            mPostId;
    /**
     * Gson reads "userid", the JSON constructor reads "uid".
     */
    @SerializedName("userid")
    private long            mPosterUid;
    /**
     * The JSON constructor copies this and the nickname from the nested "user" object, so both
     * stay null when that object is missing or fails to parse.
     */
    @SerializedName("usericon")
    private String          mPosterAvatarUrl;
    @SerializedName("nickname")
    private String          mPosterNickname;

    @SerializedName("content")
    private String          mDescription;
    /**
     * Has no annotation, so Gson maps it by its field name; the JSON constructor fills it from
     * "note_share" inside the "expend" string.
     */
    private NoteShareData   noteShareData;
    /**
     * Null when there are no images; getPostImageCount counts null as zero.
     */
    @SerializedName("photos")
    private List<ImageInfo> mImageList;

    /**
     * increasePraiseCount and decreasePraiseCount add or subtract one with no bounds check.
     */
    @SerializedName("likecount")
    private int             mPraiseCount;
    @SerializedName("replycount")
    private int             mCommentCount;
    /**
     * The JSON constructor stores milliseconds, for example "post_time" 1500000000 becomes
     * 1500000000000; Gson stores "addtime" as given.
     */
    @SerializedName("addtime")
    private long            mPostTime;

    @SerializedName("typeid")
    private int             mPostTypeId;        // 帖子类型
    /**
     * Derived from mPostTypeId through PostType.fromId; getPostType fills it lazily when it is
     * null.
     */
    private PostType        mPostType;          // 帖子类型

    @SerializedName("islike")
    private int             mLikeFlag;
    @SerializedName("isfav")
    private int             mCollectFlag;
    @SerializedName("replys")
    private List<BasePostReply> mReplyList;
    /**
     * The JSON constructor keeps only 1 or 0 here.
     */
    @SerializedName("isfollow")
    private int             mFollowFlag;
    /**
     * decodePraiseUser creates this list on first use.
     */
    @SerializedName("userlist")
    private List<UserInfo>  mPraiseUserList;
    @SerializedName("vdistinguishflag")
    private int             mVDistinguishFlag; // 1 == 加V标识，0 == 不加V标识

    /**
     * The JSON constructor always sets it, possibly empty; Gson and the Parcel constructor can
     * leave it null.
     */
    @SerializedName("label")
    private List<LabelInfo> mLabelList;

    public UserInfo mUserInfo;

    /**
     * Reads fields in the same order writeToParcel writes them, so any change to one must be
     * mirrored in the other. mPostType is not stored in the Parcel and is rebuilt from the type
     * id.
     */
    Post(Parcel in)
    {
        this.mPostId = in.readLong();
        this.mPosterUid = in.readLong();
        this.mPosterAvatarUrl = in.readString();
        this.mPosterNickname = in.readString();
        this.mDescription = in.readString();

        // Each list is prefixed by its length; a length of zero leaves the list null, so an empty
        // list written out comes back as null.
        final int imageListLength = in.readInt();
        if (imageListLength != 0)
        {
            this.mImageList = new ArrayList<ImageInfo>(imageListLength);
            for (int i = 0; i < imageListLength; i++)
            {
                this.mImageList.add((ImageInfo)in.readParcelable(ImageInfo.class
                        .getClassLoader()));
            }
        }

        this.mPraiseCount = in.readInt();
        this.mCommentCount = in.readInt();
        this.mPostTime = in.readLong();
        this.mPostTypeId = in.readInt();
        this.mPostType = makePostType(this.mPostTypeId);
        this.mLikeFlag = in.readInt();
        this.mCollectFlag = in.readInt();

        final int replyListLength = in.readInt();
        if (replyListLength != 0)
        {
            this.mReplyList = new ArrayList<BasePostReply>(replyListLength);
            for (int i = 0; i < replyListLength; i++)
            {
                this.mReplyList.add((BasePostReply)in.readParcelable(BasePostReply.class
                        .getClassLoader()));
            }
        }

        this.mFollowFlag = in.readInt();

        final int praiseUserListLength = in.readInt();
        if (praiseUserListLength != 0)
        {
            this.mPraiseUserList = new ArrayList<UserInfo>(praiseUserListLength);
            for (int i = 0; i < praiseUserListLength; i++)
            {
                this.mPraiseUserList.add((UserInfo)in.readParcelable(UserInfo.class
                        .getClassLoader()));
            }
        }

        this.mVDistinguishFlag = in.readInt();

        // Written as a single parcelable that may be null, as is noteShareData at the end.
        this.mUserInfo = in.readParcelable(UserInfo.class.getClassLoader());

        final int labelListLength = in.readInt();
        if(labelListLength != 0)
        {
            this.mLabelList = new ArrayList<LabelInfo>(labelListLength);
            for (int i = 0; i < labelListLength; i++)
            {
                this.mLabelList.add((LabelInfo)in.readParcelable(LabelInfo.class.getClassLoader()));
            }
        }
        this.noteShareData = in.readParcelable(NoteShareData.class.getClassLoader());
    }

    /**
     * Images, replies and praise users are copied item by item through their copy constructors.
     * mUserInfo, mLabelList, noteShareData and mPostType are shared with the source, so changing
     * those objects through one post affects the other.
     */
    public Post(Post post)
    {
        this.mPostId = post.mPostId;
        this.mPosterUid = post.mPosterUid;
        this.mPosterAvatarUrl = post.mPosterAvatarUrl;
        this.mPosterNickname = post.mPosterNickname;
        this.mDescription = post.mDescription;

        if (null != post.mImageList)
        {
            this.mImageList = new ArrayList<ImageInfo>(post.mImageList.size());
            for (ImageInfo mImageInfo : post.mImageList)
            {
                this.mImageList.add(new ImageInfo(mImageInfo));
            }
        }

        this.mPraiseCount = post.mPraiseCount;
        this.mCommentCount = post.mCommentCount;
        this.mPostTime = post.mPostTime;
        this.mPostTypeId = post.mPostTypeId;
        this.mLikeFlag = post.mLikeFlag;
        this.mCollectFlag = post.mCollectFlag;

        if (null != post.mReplyList)
        {
            this.mReplyList = new ArrayList<BasePostReply>(post.mReplyList.size());
            for (BasePostReply mPostReply : post.mReplyList)
            {
                // Each reply is rebuilt as a plain BasePostReply, whatever its runtime subclass.
                this.mReplyList.add(new BasePostReply(mPostReply));
            }
        }

        this.mFollowFlag = post.mFollowFlag;

        if (null != post.mPraiseUserList)
        {
            this.mPraiseUserList = new ArrayList<UserInfo>(post.mPraiseUserList.size());
            for (UserInfo mUserInfo : post.mPraiseUserList)
            {
                this.mPraiseUserList.add(new UserInfo(mUserInfo));
            }
        }

        this.mVDistinguishFlag = post.mVDistinguishFlag;

        this.mUserInfo = post.mUserInfo;

        this.mLabelList = post.mLabelList;

        this.noteShareData = post.noteShareData;

        this.mPostType = post.mPostType;
    }

    /**
     * The keys tid, uid, content, vdistinguishflag, praises, replys, post_time, typeid, praised
     * and favorited are required, and a missing one throws JSONException. The keys user, image,
     * is_following, label and expend are optional. For a NOTE_SHARE post, the image list is
     * replaced by the note-share picture.
     */
    public Post(JSONObject jsonObject) throws JSONException
    {
        try
        {
            // A missing or malformed "user" object is only logged, so parsing carries on.
            final JSONObject userJsonStr = jsonObject.getJSONObject("user");
            this.mUserInfo = new UserInfo(userJsonStr);
            this.mPosterAvatarUrl = this.mUserInfo.getAvatarUrl();
            this.mPosterNickname = this.mUserInfo.getNickname();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        this.mPostId = jsonObject.getLong("tid");
        this.mPosterUid = jsonObject.getLong("uid");

        this.mDescription = jsonObject.getString("content");
        this.mVDistinguishFlag = jsonObject.getInt("vdistinguishflag");

        // One Gson instance serves both the image entries and the note_share payload.
        Gson gson = new GsonBuilder().create();
        if (jsonObject.has("image"))
        {
            final JSONArray imageList = jsonObject.getJSONArray("image");
            final int imageNumber = imageList.length();
            // An empty "image" array leaves mImageList null.
            if (0 != imageNumber)
            {
                this.mImageList = new ArrayList<ImageInfo>(imageNumber);

                ImageInfo mImageInfo;
                for (int i = 0; i < imageNumber; i++)
                {
                    mImageInfo = gson.fromJson(imageList.getJSONObject(i).toString(), ImageInfo.class);
                    // The display URL is set to the original URL for every image.
                    mImageInfo.mImageUrl = mImageInfo.mOriginalUrl;
                    this.mImageList.add(mImageInfo);
                }
            }
        }

        this.mPraiseCount = jsonObject.getInt("praises");
        this.mCommentCount = jsonObject.getInt("replys");
        this.mPostTime = 1000L * jsonObject.getLong("post_time");
        this.mPostTypeId = jsonObject.getInt("typeid");
        this.mLikeFlag = jsonObject.getInt("praised");
        this.mCollectFlag = jsonObject.getInt("favorited");

        if (jsonObject.has("is_following"))
        {
            this.mFollowFlag = jsonObject.getInt("is_following");
            // Any value other than 1 becomes 0; for example 2 gives 0.
            this.mFollowFlag = this.mFollowFlag == 1 ? this.mFollowFlag : 0;
        }
        else
        {
            this.mFollowFlag = 0;
        }

        // Created before the check, so callers get an empty list when "label" is absent.
        this.mLabelList = new ArrayList<LabelInfo>();
        if (jsonObject.has("label"))
        {
            JSONArray labelListJsonStr = null;
            try
            {
                labelListJsonStr = jsonObject.getJSONArray("label");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // If "label" is not an array, the exception is logged and the length becomes 0.
            final int labelListLength = labelListJsonStr == null ? 0 : labelListJsonStr.length();
            for (int i = 0; i < labelListLength; i++)
            {
                // Each bad label entry is skipped on its own, and the rest are still added.
                try
                {
                    final JSONObject json = labelListJsonStr.getJSONObject(i);
                    this.mLabelList.add(new LabelInfo(json));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        if (jsonObject.has("expend"))
        {
            JSONObject expendJo = null;
            try
            {
                // "expend" holds JSON as text, so it is parsed a second time here; an empty string
                // is skipped.
                final String expendJson = jsonObject.getString("expend");
                if (null != expendJson && !"".equals(expendJson))
                {
                    expendJo = new JSONObject(expendJson);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (null != expendJo)
            {
                if (expendJo.has("note_share"))
                {
                    try
                    {
                        // "note_share" is read as a string and mapped by Gson; if that fails,
                        // noteShareData stays null.
                        this.noteShareData = gson.fromJson(
                                expendJo.getString("note_share"), NoteShareData.class);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Computed after the other fields because the NOTE_SHARE branch below depends on it.
        this.mPostType = makePostType(mPostTypeId);

        if (PostType.NOTE_SHARE.equals(this.mPostType))
        {
            ImageInfo image = null;
            try
            {
                // A null anywhere along noteShareData.gardenPlant.picture throws into the empty
                // catch and leaves image null.
                image = noteShareData.gardenPlant.picture;
            }
            catch (Exception e)
            {
                
            }
            if (null != image)
            {
                image.mImageUrl = image.mOriginalUrl;
                // A zero width or height falls back to 320 by 213; for example, 0 by 480 becomes
                // 320 by 480.
                image.mWidth = (0 == image.mWidth) ? 320 : image.mWidth;
                image.mHeight = (0 == image.mHeight) ? 213 : image.mHeight;

                // Replaces any list built from "image", so a note-share post shows only this one
                // picture.
                this.mImageList = new ArrayList<ImageInfo>();
                this.mImageList.add(image);
            }
        }
    }

    private static PostType makePostType(int postTypeId)
    {
        return PostType.fromId(postTypeId);
    }

    /**
     * Returns null instead of throwing when parsing fails, so callers must check the result.
     */
    public static Post resolve(JSONObject jsonObject)
    {
        Post post = null;

        try
        {
            post = new Post(jsonObject);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return post;
    }

    /*
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(Post another)
    {
        // Descending by id: a post with id 5 compared to one with id 3 gives -1, so sorting puts 5
        // first. Comparing instead of subtracting gives the right sign for any pair of long ids.
        return this.mPostId > another.mPostId ? -1
                : (this.mPostId == another.mPostId ? 0 : 1);
    }

    /**
     * Appends one user built from the JSON to the end of the list, with no duplicate check.
     */
    public void decodePraiseUser(long uid, JSONObject jsonObject)
    {
        UserInfo user = new UserInfo(jsonObject);
        if (null == this.mPraiseUserList)
        {
            this.mPraiseUserList = new ArrayList<UserInfo>();
        }
        this.mPraiseUserList.add(user);
    }

    public void decreasePraiseCount()
    {
        this.mPraiseCount -= 1;
    }

    /*
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getAvatarUrl()
    {
        return this.mPosterAvatarUrl;
    }

    public int getCollectFlag()
    {
        return this.mCollectFlag;
    }

    public int getCommentCount()
    {
        return this.mCommentCount;
    }

    /**
     * getDescription:获取描述字段
     */
    public String getDescription()
    {
        return this.mDescription;
    }

    public int getFollowFlag()
    {
        return this.mFollowFlag;
    }

    public List<ImageInfo> getImageList()
    {
        return this.mImageList;
    }

    public int getIsLike()
    {
        return this.mLikeFlag;
    }

    /**
     * getLabelList:获取标签列表
     */
    public List<LabelInfo> getLabelList()
    {
        return this.mLabelList;
    }

    /**
     * getNickname:昵称
     */
    public String getNickname()
    {
        return this.mPosterNickname;
    }

    public NoteShareData getNoteShareData()
    {
        return this.noteShareData;
    }

    public long getPostId()
    {
        return this.mPostId;
    }

    public int getPostImageCount()
    {
        // A null list counts as zero images.
        return null == this.mImageList ? 0 : this.mImageList.size();
    }

    public long getPostTime()
    {
        return this.mPostTime;
    }

    /**
     * getPostType:帖子类型
     */
    public PostType getPostType()
    {
        // Fills the type on first use for objects whose type was never set, such as those built by
        // Gson.
        if (null == this.mPostType)
        {
            this.mPostType = makePostType(this.mPostTypeId);
        }
        return this.mPostType;
    }

    public int getPostTypeId()
    {
        return this.mPostTypeId;
    }

    public long getPosterUid()
    {
        return this.mPosterUid;
    }

    public int getPraiseCount()
    {
        return this.mPraiseCount;
    }

    public List<UserInfo> getPraiseUserList()
    {
        return this.mPraiseUserList;
    }

    public List<BasePostReply> getReplyList()
    {
        // When the list is null, a new empty list is returned, and adding to it does not change
        // the post.
        return null == this.mReplyList
                ? new ArrayList<BasePostReply>() : this.mReplyList;
    }

    public void increasePraiseCount()
    {
        this.mPraiseCount += 1;
    }

    public boolean isFlowerIdentify()
    {
        // True only when the flag is exactly 1.
        return this.mVDistinguishFlag == 1;
    }

    public void setCollectFlag(final int collectFlag)
    {
        this.mCollectFlag = collectFlag;
    }

    public void setCommentCount(final int count)
    {
        this.mCommentCount = count;
    }

    public void setFollowFlag(final int mFollowFlag)
    {
        this.mFollowFlag = mFollowFlag;
    }

    public void setIsLike(final int isLike)
    {
        this.mLikeFlag = isLike;
    }

    public void setNoteShareData(NoteShareData noteShareData)
    {
        this.noteShareData = noteShareData;
    }

    public void setPraiseCount(final int count)
    {
        this.mPraiseCount = count;
    }

    /*
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order must match the Parcel constructor. Each list is written as its size followed
        // by its items, and a null list is written as size 0.
        dest.writeLong(this.mPostId);
        dest.writeLong(this.mPosterUid);
        dest.writeString(this.mPosterAvatarUrl);
        dest.writeString(this.mPosterNickname);
        dest.writeString(this.mDescription);

        dest.writeInt(null == this.mImageList ? 0 : this.mImageList.size());
        if (null != this.mImageList)
        {
            for (ImageInfo mImageInfo : this.mImageList)
            {
                dest.writeParcelable(mImageInfo, flags);
            }
        }

        dest.writeInt(this.mPraiseCount);
        dest.writeInt(this.mCommentCount);
        dest.writeLong(this.mPostTime);
        dest.writeInt(this.mPostTypeId);
        dest.writeInt(this.mLikeFlag);
        dest.writeInt(this.mCollectFlag);

        dest.writeInt(null == this.mReplyList ? 0 : this.mReplyList.size());
        if (null != this.mReplyList)
        {
            for (BasePostReply mPostReply : this.mReplyList)
            {
                dest.writeParcelable(mPostReply, flags);
            }
        }

        dest.writeInt(this.mFollowFlag);

        dest.writeInt(null == this.mPraiseUserList ? 0 : this.mPraiseUserList.size());
        if (null != this.mPraiseUserList)
        {
            for (UserInfo mUserInfo : this.mPraiseUserList)
            {
                dest.writeParcelable(mUserInfo, flags);
            }
        }

        dest.writeInt(this.mVDistinguishFlag);

        // writeParcelable accepts null here; readParcelable then returns null.
        dest.writeParcelable(this.mUserInfo, flags);

        dest.writeInt(null == this.mLabelList ? 0 : this.mLabelList.size());
        if (null != this.mLabelList)
        {
            for (LabelInfo mLabelInfo : this.mLabelList)
            {
                dest.writeParcelable(mLabelInfo, flags);
            }
        }

        dest.writeParcelable(this.noteShareData, flags);
    }

    /**
     * Android looks up this field to rebuild posts from a Parcel.
     */
    public static final Parcelable.Creator<Post> CREATOR = new PostCreator();
}
