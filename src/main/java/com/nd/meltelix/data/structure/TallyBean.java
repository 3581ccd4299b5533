/*
 * Parcelable holder of a user's counters. Gson can fill all ten annotated fields, but the Parcel,
 * copy and JSON constructors and writeToParcel handle only topics, fans and idols. The other seven
 * fields are therefore not carried through parcelling or copying.
 */
package com.nd.meltelix.data.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class TallyBean implements Parcelable
{
    /**
     * userid 用户id
     */
    @SerializedName("uid")
    private String uid;

    /**
     * nickname 昵称
     */
    @SerializedName("nickname")
    private String nickname;

    /**
     * latest_tid 最新帖子id
     */
    @SerializedName("latest_tid")
    private long   latestTid;

    /**
     * gender 性别
     */
    @SerializedName("gender")
    private int    gender;

    /**
     * topics 话题
     */
    @SerializedName("topics")
    private int   topics;

    /**
     * favs 收藏
     */
    @SerializedName("favs")
    private int    favs;

    /**
     * fans 粉丝
     */
    @SerializedName("fans")
    private int   fans;

    /**
     * idols 偶象
     */
    @SerializedName("idols")
    private int   idols;

    /**
     * weibo_uid
     */
    @SerializedName("weibo_uid")
    private String weiboUid;

    /**
     * is_following
     */
    @SerializedName("is_following")
    private int    isFollowing;

    public TallyBean()
    {
    }

    /**
     * Reads topics, fans and idols in the same order that writeToParcel writes them.
     */
    TallyBean(Parcel in)
    {
        this.topics = in.readInt();
        this.fans = in.readInt();
        this.idols = in.readInt();
    }

    /**
     * Copies only the three counters; the other fields keep their defaults.
     */
    public TallyBean(TallyBean other)
    {
        this.topics = other.topics;
        this.fans = other.fans;
        this.idols = other.idols;
    }

    /**
     * Each key is read in its own try block, so a missing or non-numeric key leaves only that
     * counter at 0. For example, without "fans", topics and idols are still set.
     */
    public TallyBean(JSONObject jsonObject)
    {
        try
        {
            this.topics = jsonObject.getInt("topics");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            this.fans = jsonObject.getInt("fans");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            this.idols = jsonObject.getInt("idols");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getFans()
    {
        return this.fans;
    }

    public int getIdols()
    {
        return this.idols;
    }

    public int getTopics()
    {
        return this.topics;
    }

    public void setFans(int fansCount)
    {
        this.fans = fansCount;
    }

    public void setIdols(int idolsCount)
    {
        this.idols = idolsCount;
    }

    public void setTopics(int topicCount)
    {
        this.topics = topicCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order must match the Parcel constructor: topics, then fans, then idols.
        dest.writeInt(this.topics);
        dest.writeInt(this.fans);
        dest.writeInt(this.idols);
    }

    /**
     * Android looks up this field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TallyBean> CREATOR =
            new TallyBeanCreator();
}
