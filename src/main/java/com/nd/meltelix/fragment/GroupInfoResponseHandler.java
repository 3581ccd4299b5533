/*
 * Handles the my-group reply for LabelFragment and reports to the CountdownGate that started the
 * request. hideLoading counts the gate down, while failure and success both call tryFinish. Only
 * the first group in the reply is kept, as the fragment's group.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.GroupInfo;
import com.nd.meltelix.api.request.MyGroupCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class GroupInfoResponseHandler extends MyGroupCallback
{
    private LabelFragment fragment;
    private final CountdownGate callback;

    private GroupInfoResponseHandler(LabelFragment fragment, Context context,
            CountdownGate callback)
    {
        super(context);
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * The byte argument is ignored. It only picks this package-level overload over the private
     * constructor.
     */
    GroupInfoResponseHandler(LabelFragment fragment, Context context,
            CountdownGate callback, byte dummy)
    {
        this(fragment, context, callback);
    }

    @Override
    public final void hideLoading()
    {
        callback.countDown();
    }

    @Override
    public final void onFailure(HttpResult result)
    {
        callback.tryFinish();
    }

    @Override
    protected final void onGroupsLoaded(List<GroupInfo> groupInfoList)
    {
        // An empty list stores null, which drops the group row from LabelListAdapter's count. On
        // failure the group is left as it was.
        if (groupInfoList.isEmpty())
        {
            fragment.adapter13.setGroupInfo(null);
        }
        else
        {
            fragment.adapter13.setGroupInfo(groupInfoList.get(0));
        }
        callback.tryFinish();
    }
}
