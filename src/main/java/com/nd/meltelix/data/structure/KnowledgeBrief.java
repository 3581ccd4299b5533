/*
 * Gson-mapped summary of one knowledge entry: id, photo URL, name and content text, listed inside
 * KnowledgePageResponse.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

public class KnowledgeBrief {

    @SerializedName("knowledgeid")
    public long mKnowledgeId;

    @SerializedName("photo")
    public String mImageUrl;

    @SerializedName("name")
    public String mFlowerName;

    @SerializedName("content")
    public String mBrief;

}
