package com.nd.meltelix.data.structure;

import com.b.a.a.a_2;
import com.nd.response.ResponseState;

@Deprecated
public class UserPagefavoriteKnowledgeResponse extends PaginationResponse {
    /**
     * The page payload sits under the "result" key, not at the top level.
     */
    @a_2(a = "result")
    public UserPagefavoriteKnowledgeResponse$Result mResult;

    public UserPagefavoriteKnowledgeResponse(ResponseState error) {
        super(error);
    }
}
