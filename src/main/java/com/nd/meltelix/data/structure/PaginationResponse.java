package com.nd.meltelix.data.structure;

import com.json.mapping.annotation.JsonField;
import com.nd.response.ApiResponse;
import com.nd.response.ResponseState;

/**
 * Adds the "updatetimestamp" key to the common API response state.
 */
@Deprecated
public class PaginationResponse extends ApiResponse {
    @JsonField(value = "updatetimestamp")
    public long mTimestamp;


    public PaginationResponse(ResponseState state) {
        super(state);
    }
}
