/*
 * Handles the label info reply for LabelDetailFragment. Success stores the label, rebuilds the
 * header and goes on to loadLabelInfo with the append flag given at construction. Failure clears
 * the label, rebuilds the header without it, shows a short toast and stops the refresh animation.
 * The loading hooks do nothing.
 */
package com.nd.meltelix.fragment;

import android.widget.Toast;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.api.request.LabelCallback;
import com.nd.meltelix.contact.HttpResult;

final class LabelInfoResponseHandler extends LabelCallback
{
    private LabelDetailFragment fragment;
    private final boolean append;

    LabelInfoResponseHandler(LabelDetailFragment fragment, boolean append)
    {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public final void showLoading()
    {

    }

    @Override
    public final void hideLoading()
    {

    }

    @Override
    public final void onFailure(HttpResult result)
    {
        fragment.labelInfo = null;
        fragment.setupHeader();
        Toast.makeText(fragment.activity, "获取数据失败", Toast.LENGTH_SHORT)
                .show();
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    protected final void onLabelLoaded(LabelInfo label)
    {
        fragment.labelInfo = label;
        fragment.setupHeader();
        fragment.loadLabelInfo(append);
    }
}
