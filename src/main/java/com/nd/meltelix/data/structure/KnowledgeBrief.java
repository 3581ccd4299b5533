package com.nd.meltelix.data.structure;

import com.json.mapping.annotation.JsonField;

/**
 * Plain JSON-mapped holder; it is not Parcelable.
 */
public class KnowledgeBrief {

    @JsonField(name = "knowledgeid")
    public long mKnowledgeId;

    @JsonField(name = "photo")
    public String mImageUrl;

    @JsonField(name = "name")
    public String mFlowerName;

    @JsonField(name = "content")
    public String mBrief;

}
