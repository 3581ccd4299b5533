/*
 * Deprecated Gson request body whose defaults are page size 20, page 1 and a timestamp of
 * Long.MIN_VALUE.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class PaginationRequest {
    @SerializedName("numPerPage")
    private int mNumberPerPage = 20;

    @SerializedName("pageNum")
    public int mPageNumber = 1;

    @SerializedName("updatetimestamp")
    public long mLastTimestamp = Long.MIN_VALUE;
}
