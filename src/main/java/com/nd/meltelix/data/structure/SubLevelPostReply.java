/*
 * Reply that also refers to a parent reply. The copy constructor copies the parent as a plain
 * BasePostReply. The JSON constructor leaves mParentReply null for the caller to set, as
 * TopLevelPostReply does.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class SubLevelPostReply extends BasePostReply
{
    @SerializedName("parentreply")
    public BasePostReply mParentReply;

    public SubLevelPostReply(SubLevelPostReply postReply)
    {
        super(postReply);

        if (null != postReply.mParentReply)
        {
            this.mParentReply = new BasePostReply(postReply.mParentReply);
        }
    }

    public SubLevelPostReply(JSONObject jsonObject)
    {
        super(jsonObject);
    }
}
