/*
 * Gson target pairing the "updatetimestamp" long with the mail page under "page".
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

public class UserPagemailResponse {
    @SerializedName("updatetimestamp")
    public long mTimestamp;
    @SerializedName("page")
    public UserPagemailResponse$Result mResult;
}
