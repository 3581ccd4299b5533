/*
 * Wrapper that both Gson and Java serialization handle, pairing a Post under "topic" with an "id";
 * getId returns that id, not anything inside the Post.
 */
package com.nd.meltelix.data.structure;

import com.google.gson.annotations.SerializedName;
import com.nd.meltelix.flavor.Identified;

import java.io.Serializable;

public class PaginationPost implements Identified,Serializable{
    private static final long serialVersionUID = -1419173984963063673L;
    @SerializedName("id")
    public long mId;
    @SerializedName("topic")
    public Post mPost;
    @Override
    public long getId() {
        return mId;
    }
}
