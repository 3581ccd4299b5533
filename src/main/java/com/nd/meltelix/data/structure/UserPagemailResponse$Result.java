/*
 * One Gson page of Mail items under "list", with an "islastpage" int flag.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPagemailResponse$Result {
    @SerializedName("islastpage")
    public int mIsLastPage;
    @SerializedName("list")
    public List<Mail> mMailList;
}
