/*
 * Pagination request whose "userid" is read from UserSessionManager when each request object is
 * constructed, so it reflects the session at that moment.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;
import com.nd.meltelix.data.UserSessionManager;

@Deprecated
public class UserRequest extends PaginationRequest {
    @SerializedName("userid")
    public long mUserId = UserSessionManager.INSTANCE.getUserId();
}
