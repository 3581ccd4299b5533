package com.nd.meltelix.data.structure;

import com.b.a.a.a_2;

import java.util.List;

public class UsersResponse$Users {
    /**
     * This key is camel-case "isLastPage", unlike "islastpage" in the other page results.
     */
    @a_2(a = "isLastPage")
    public int mIsLastPage;
    @a_2(a = "list")
    public List<UserInfo> mUserList;
}
