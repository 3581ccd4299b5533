/*
 * One page of UserInfo under "list"; its flag key is camel-case "isLastPage", unlike the
 * "islastpage" of the other page classes.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsersResponse$Users {
    @SerializedName("isLastPage")
    public int mIsLastPage;
    @SerializedName("list")
    public List<UserInfo> mUserList;
}
