/*
 * Paginated response whose "users" key holds the user page; the ResponseState passes straight to
 * PaginationResponse.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;
import com.nd.response.ResponseState;

@Deprecated
public class UsersResponse extends PaginationResponse {

    @SerializedName("users")
    public UsersResponse$Users mUsers;

    public UsersResponse(ResponseState error) {
        super(error);
    }
}
