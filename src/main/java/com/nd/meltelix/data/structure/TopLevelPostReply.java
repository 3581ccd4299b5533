/*
 * Top-level reply that can hold child replies. The copy constructor deep-copies each child through
 * SubLevelPostReply's copy constructor. The JSON constructor reads at most one child from
 * "to_reply"."reply" and links it back to this reply as its parent.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopLevelPostReply extends BasePostReply
{
    @SerializedName("subreply")
    public List<SubLevelPostReply> mChildrenReply;

    public TopLevelPostReply(TopLevelPostReply postReply)
    {
        super(postReply);

        if (null != postReply.mChildrenReply)
        {
            this.mChildrenReply =
                    new ArrayList<SubLevelPostReply>(postReply.mChildrenReply.size());

            for (SubLevelPostReply mSubLevelPostReply : postReply.mChildrenReply)
            {
                this.mChildrenReply.add(new SubLevelPostReply(mSubLevelPostReply));
            }
        }
    }

    public TopLevelPostReply(JSONObject jsonObject)
    {
        super(jsonObject);

        try
        {
            // If either nested object is missing, the JSONException is swallowed before the list
            // is created, so mChildrenReply stays null rather than empty.
            final JSONObject toreply = jsonObject.getJSONObject("to_reply");
            final JSONObject replyLevel = toreply.getJSONObject("reply");

            this.mChildrenReply = new ArrayList<SubLevelPostReply>();
            SubLevelPostReply mSubLevelPostReply = new SubLevelPostReply(replyLevel);
            // The child points back to this instance; a later copy of the child copies this parent
            // as a plain BasePostReply.
            mSubLevelPostReply.mParentReply = this;
            this.mChildrenReply.add(mSubLevelPostReply);
        }
        catch (JSONException e)
        {
        }
    }
}
