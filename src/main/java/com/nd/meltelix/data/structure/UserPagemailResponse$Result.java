package com.nd.meltelix.data.structure;

import com.b.a.a.a_2;

import java.util.List;

public class UserPagemailResponse$Result {
    /**
     * Last-page flag kept as the int sent, not a boolean.
     */
    @a_2(a = "islastpage")
    public int mIsLastPage;
    @a_2(a = "list")
    public List<Mail> mMailList;
}
