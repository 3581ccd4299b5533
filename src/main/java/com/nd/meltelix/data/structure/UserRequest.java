package com.nd.meltelix.data.structure;

import com.b.a.a.a_2;
import com.nd.meltelix.data.UserSessionManager;

@Deprecated
public class UserRequest extends PaginationRequest {
    /**
     * Read from the session when the request is built; a later login change is not picked up.
     */
    @a_2(a = "userid")
    public long mUserId = UserSessionManager.INSTANCE.getUserId();
}
