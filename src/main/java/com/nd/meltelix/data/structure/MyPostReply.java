/*
 * Extends BasePostReply with the parent reply and parent topic that a reply answers, built either
 * from a JSONObject or from another MyPostReply.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class MyPostReply extends BasePostReply {

    @SerializedName("parentreply")
    public BasePostReply mParentReply;

    @SerializedName("parentpost")
    public Post mParentPost;

    public MyPostReply(JSONObject reply) {
        super(reply);

        // to_reply must hold exists equal to 1 and a non-empty reply object; any missing key or
        // parse error is swallowed and leaves mParentReply null.
        try {
            mParentReply = null;
            JSONObject jobj = reply.getJSONObject("to_reply");
            final int exists = jobj.getInt("exists");
            if (exists == 1) {
                jobj = jobj.getJSONObject("reply");
                if (jobj != null && jobj.keys().hasNext()) {
                    mParentReply = new BasePostReply(jobj);
                }
            }
        } catch (Exception e) {
        }

        // The same rule applies to to_topic, whose topic object goes through Post.resolve; a
        // failure here does not affect mParentReply.
        try {
            mParentPost = null;
            JSONObject jobj = reply.getJSONObject("to_topic");
            final int exists = jobj.getInt("exists");
            if (exists == 1) {
                jobj = jobj.getJSONObject("topic");
                if (jobj != null && jobj.keys().hasNext()) {
                    mParentPost = Post.resolve(jobj);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds new BasePostReply and Post instances from the source's parents, leaving a parent null
     * where the source has none.
     */
    public MyPostReply(MyPostReply reply) {
        super(reply);
        if (reply.mParentReply != null) {
            mParentReply = new BasePostReply(reply.mParentReply);
        }
        if (reply.mParentPost != null) {
            mParentPost = new Post(reply.mParentPost);
        }
    }
}
