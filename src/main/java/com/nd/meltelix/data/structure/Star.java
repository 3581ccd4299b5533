package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

/**
 * 活跃明星: one entry of an active-star page.
 */
public class Star {
    @SerializedName("user")
    public UserInfo mUser;
}
