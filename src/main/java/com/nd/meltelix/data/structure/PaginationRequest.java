package com.nd.meltelix.data.structure;

import com.json.mapping.annotation.JsonField;

/**
 * Defaults request page 1 of 20 items, with a timestamp below any real value.
 */
@Deprecated
public class PaginationRequest {
    @JsonField(value = "numPerPage")
    private int mNumberPerPage = 20;

    @JsonField(value = "pageNum")
    public int mPageNumber = 1;

    @JsonField(value = "updatetimestamp")
    public long mLastTimestamp = Long.MIN_VALUE;
}
