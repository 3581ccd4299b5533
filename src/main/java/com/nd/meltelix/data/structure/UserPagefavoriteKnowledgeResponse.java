/*
 * Paginated response whose Gson "result" key holds the page; the constructor hands the
 * ResponseState to PaginationResponse.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;
import com.nd.response.ResponseState;

@Deprecated
public class UserPagefavoriteKnowledgeResponse extends PaginationResponse {
    @SerializedName("result")
    public UserPagefavoriteKnowledgeResponse$Result mResult;

    public UserPagefavoriteKnowledgeResponse(ResponseState error) {
        super(error);
    }
}
