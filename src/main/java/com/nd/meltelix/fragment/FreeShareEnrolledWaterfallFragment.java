/*
 * Shows the share waterfall with the ENROLLED filter. It hands its own cache key to the page
 * callback, and loading otherwise works as in the parent fragment.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.enums.ListFilter;

public final class FreeShareEnrolledWaterfallFragment extends FreeShareWaterfallFragment {

    @Override
    protected final String getCacheKey() {
        return "FreeShareWaterfallOfSinged";
    }

    @Override
    protected final ListFilter getFilterType() {
        return ListFilter.ENROLLED;
    }
}
