/*
 * Gson target for one page of posts, with its last-page marker kept as an int.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * PostResponseResult:帖子列表
 */
public class PostResponseResult
{
    @SerializedName("isLastPage")
    public int mIsLastPage;

    @SerializedName("list")
    public List<Post> mPostList;
}
