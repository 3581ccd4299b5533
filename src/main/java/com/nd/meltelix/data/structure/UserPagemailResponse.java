package com.nd.meltelix.data.structure;

import com.b.a.a.a_2;

public class UserPagemailResponse {
    /**
     * The timestamp sits beside the page object, not inside it.
     */
    @a_2(a = "updatetimestamp")
    public long mTimestamp;
    @a_2(a = "page")
    public UserPagemailResponse$Result mResult;
}
