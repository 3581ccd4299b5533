/*
 * Handles a label search reply for LabelSearchResultFragment. The refresh animation stops in
 * hideLoading rather than in the result callbacks. Failure shows the search_tag_fail toast, and a
 * non-empty list goes to handleResultNow with the append flag chosen at construction.
 */
package com.nd.meltelix.fragment;

import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.api.request.LabelListCallback;
import com.nd.meltelix.contact.HttpResult;

import java.util.List;

final class LabelSearchResponseHandler extends LabelListCallback
{
    private LabelSearchResultFragment fragment;
    private final boolean append;

    LabelSearchResponseHandler(LabelSearchResultFragment fragment, boolean append)
    {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public final void hideLoading()
    {
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    public final void onFailure(HttpResult result)
    {
        // Failure leaves the current items in place. Only the toast is shown.
        Toast.makeText(fragment.activity, R.string.search_tag_fail,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onLabelsLoaded(List<LabelInfo> labelList)
    {
        // An empty result only shows a toast. handleResultNow is not called, so the old items stay
        // even on a refresh.
        if (labelList.size() > 0)
        {
            fragment.handleResultNow(append, labelList);
        }
        else
        {
            Toast.makeText(fragment.activity, R.string.search_tag_empty,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
