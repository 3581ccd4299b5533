/*
 * One Gson page: KnowledgeBrief items under "list" and an "islastpage" int flag.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPagefavoriteKnowledgeResponse$Result {
    @SerializedName("islastpage")
    public int mIsLastPage;
    @SerializedName("list")
    public List<KnowledgeBrief> mKnowledgeList;
}
