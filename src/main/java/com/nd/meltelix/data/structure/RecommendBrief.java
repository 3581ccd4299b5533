/*
 * Gson target for one recommendation entry. Each field is filled from its annotated key, and the
 * keys must match the server exactly, such as "recommnendid" and "briftPhoto".
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

/**
 * RecommendBrief:推荐列表单项元素
 */
public class RecommendBrief
{
    @SerializedName("recommnendid")
    public long   mKnowledgeId;     ///< 推荐百科ID
    @SerializedName("name")
    public String mFlowerName;
    @SerializedName("briftPhoto")
    public String mBriefuRL;
    @SerializedName("photo")
    public String mImageUrl;
    @SerializedName("content")
    public String mContent;
}
