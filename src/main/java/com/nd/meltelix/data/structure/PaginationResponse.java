/*
 * Deprecated ApiResponse subclass that adds the long "updatetimestamp" value Gson reads from a
 * paginated response.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;
import com.nd.response.ApiResponse;
import com.nd.response.ResponseState;

@Deprecated
public class PaginationResponse extends ApiResponse {
    @SerializedName("updatetimestamp")
    public long mTimestamp;


    public PaginationResponse(ResponseState state) {
        super(state);
    }
}
