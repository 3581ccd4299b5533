/*
 * Pairs a TopLevelPostReply with its own mId, which getId returns for Identified.
 */
package com.nd.meltelix.data.structure;

import com.nd.meltelix.flavor.Identified;

public class PaginationPostReply implements Identified{

    public long mId;
    public TopLevelPostReply mPostReply;

    @Override
    public long getId() {
        return mId;
    }

}
