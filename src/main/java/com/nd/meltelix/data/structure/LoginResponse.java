/*
 * Deprecated ApiResponse subclass that Gson fills with the login token from "token" and the user's
 * UserInfo from "user".
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;
import com.nd.response.ApiResponse;
import com.nd.response.ResponseState;

@Deprecated
public class LoginResponse extends ApiResponse {
    @SerializedName("token")
    public String mToken;

    @SerializedName("user")
    public UserInfo mUserInfo;

    public LoginResponse(ResponseState state) {
        super(state);
    }
}
