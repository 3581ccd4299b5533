/*
 * Deprecated paginated response whose "result" key maps to a PostResponseResult; the constructor
 * only passes the state to PaginationResponse.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;
import com.nd.response.ResponseState;

/**
 * PostResponse:帖子列表数据（已经过时）
 */
@Deprecated
public class PostResponse extends PaginationResponse
{
    @SerializedName("result")
    public PostResponseResult mResult;

    public PostResponse(ResponseState responseState)
    {
        super(responseState);
    }
}
