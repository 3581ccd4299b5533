package com.nd.meltelix.data.structure;

import com.json.mapping.annotation.JsonField;

import java.util.List;

@Deprecated
public class KnowledgePageResponse {

    @JsonField(name = "page")
    public Result mResult;

    /**
     * Read from the top level of the response, beside "page" rather than inside it.
     */
    @JsonField(name = "updatetimestamp")
    public long mTimestamp;

    public static class Result {

        /**
         * Kept as the raw integer flag from JSON; it is not converted to a boolean.
         */
        @JsonField(name = "islastpage")
        public int mIsLastPage;

        @JsonField(name = "list")
        public List<KnowledgeBrief> mKnowledgeList;

    }

}
