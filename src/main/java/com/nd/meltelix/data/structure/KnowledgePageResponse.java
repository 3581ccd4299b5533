/*
 * Deprecated Gson target for one page of KnowledgeBrief items, with an int last-page flag and an
 * update timestamp.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class KnowledgePageResponse {

    @SerializedName("page")
    public Result mResult;

    @SerializedName("updatetimestamp")
    public long mTimestamp;

    public static class Result {

        @SerializedName("islastpage")
        public int mIsLastPage;

        @SerializedName("list")
        public List<KnowledgeBrief> mKnowledgeList;

    }

}
