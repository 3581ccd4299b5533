package com.nd.meltelix.data.structure;

import com.b.a.a.a_2;

/**
 * RecommendBrief:推荐列表单项元素
 */
public class RecommendBrief
{
    /**
     * The tags "recommnendid" and "briftPhoto" stay as spelled when the fields are renamed.
     */
    @a_2(a = "recommnendid")
    public long   mKnowledgeId;     ///< 推荐百科ID
    @a_2(a = "name")
    public String mFlowerName;
    @a_2(a = "briftPhoto")
    public String mBriefuRL;
    @a_2(a = "photo")
    public String mImageUrl;
    @a_2(a = "content")
    public String mContent;
}
