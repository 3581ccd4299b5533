package com.nd.meltelix.data.structure;

import com.b.a.a.a_2;
import com.nd.response.ResponseState;

@Deprecated
public class UsersResponse extends PaginationResponse {

    /**
     * The user page arrives nested under the "users" key.
     */
    @a_2(a = "users")
    public UsersResponse$Users mUsers;

    public UsersResponse(ResponseState error) {
        super(error);
    }
}
