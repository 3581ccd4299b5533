/*
 * Pairs a MyPostReply with its own mId, which getId reports for Identified.
 */
package com.nd.meltelix.data.structure;

import com.nd.meltelix.flavor.Identified;

public class PaginationMyPostReply implements Identified{

    public long mId;
    public MyPostReply mPostReply;

    @Override
    public long getId() {
        return mId;
    }

}
