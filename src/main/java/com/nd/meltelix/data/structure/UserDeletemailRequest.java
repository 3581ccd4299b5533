/*
 * Gson request body carrying a single mail id under the key "mailid".
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

public class UserDeletemailRequest
{
    @SerializedName("mailid")
    public long mMailId;
}
