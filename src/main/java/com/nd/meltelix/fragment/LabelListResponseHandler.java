/*
 * Handles one page of the label list for LabelFragment and reports to the CountdownGate that
 * launched it. hideLoading counts the gate down, and failure and success both call tryFinish.
 * Success first passes the labels to handleResultNow with the append flag given at construction.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.api.request.LabelListCallback2;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class LabelListResponseHandler extends LabelListCallback2
{
    private LabelFragment fragment;
    private final CountdownGate callback2;
    private final boolean append;

    private LabelListResponseHandler(LabelFragment fragment, Context context,
            String key, int pageSize, CountdownGate callback2, boolean append)
    {
        // The request runs at RequestPriority.NETWORK_PRIORITY. key and pageSize go to the
        // superclass unchanged.
        super(context, key, pageSize, RequestPriority.NETWORK_PRIORITY);
        this.fragment = fragment;
        this.callback2 = callback2;
        this.append = append;
    }

    /**
     * The byte argument is unused and only selects this package-level overload.
     */
    LabelListResponseHandler(LabelFragment fragment, Context context,
            String key, int pageSize, CountdownGate callback2, boolean append,
            byte dummy)
    {
        this(fragment, context, key, pageSize, callback2, append);
    }

    @Override
    public final void hideLoading()
    {
        callback2.countDown();
    }

    @Override
    public final void onFailure(HttpResult result)
    {
        callback2.tryFinish();
    }

    @Override
    protected final void onLabelsLoaded(List<LabelInfo> labels)
    {
        fragment.handleResultNow(append, labels);
        callback2.tryFinish();
    }
}
