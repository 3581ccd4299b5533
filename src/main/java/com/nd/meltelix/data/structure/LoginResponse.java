package com.nd.meltelix.data.structure;

import com.json.mapping.annotation.JsonField;
import com.nd.response.ApiResponse;
import com.nd.response.ResponseState;

/**
 * Maps the "token" and "user" keys of a login reply onto public fields.
 */
@Deprecated
public class LoginResponse extends ApiResponse {
    @JsonField(value = "token")
    public String mToken;

    @JsonField(value = "user")
    public UserInfo mUserInfo;

    public LoginResponse(ResponseState state) {
        super(state);
    }
}
