/*
 * Shows the share waterfall with the MINE filter. It hands its own cache key to the page callback
 * and inherits all of the loading logic.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.enums.ListFilter;

public final class FreeShareMineWaterfallFragment extends FreeShareWaterfallFragment {

    @Override
    protected final String getCacheKey() {
        return "FreeShareWaterfallOfMine";
    }

    @Override
    protected final ListFilter getFilterType() {
        return ListFilter.MINE;
    }
}
