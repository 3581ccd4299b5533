/*
 * Handles the praiser list request for the post detail screen. On success it stores the praisers
 * and their sorting on the adapter. On success and on failure it tries to finish the shared
 * CountdownGate, while hideLoading supplies the gate's countdown.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.api.request.PraisorListCallback;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class PostPaginationCallback extends PraisorListCallback
{
    private SinglePostDetailActivity activity;
    private final CountdownGate message;

    PostPaginationCallback(SinglePostDetailActivity activity, CountdownGate message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onFailure(HttpResult result)
    {
        // On failure the adapter keeps its previous praiser list and sort type.
        this.message.tryFinish();
    }

    @Override
    protected final void onPraisorsLoaded(List<PaginationUserInfo> praisors, int praiseSorting)
    {
        // The adapter reads these two fields when it binds the praiser row at position 1.
        this.activity.adapter.userList = praisors;
        this.activity.adapter.sortType = praiseSorting;
        this.message.tryFinish();
    }

    @Override
    public final void hideLoading()
    {
        // The countdown happens in hideLoading, separate from the tryFinish calls on success or
        // failure.
        this.message.countDown();
    }
}
