package com.nd.meltelix.data.structure;

import com.b.a.a.a_2;

import java.util.List;

/**
 * PostResponseResult:帖子列表
 */
public class PostResponseResult
{
    /**
     * mIsLastPage is an int flag, not a boolean.
     */
    @a_2(a = "isLastPage")
    public int mIsLastPage;

    @a_2(a = "list")
    public List<Post> mPostList;
}
