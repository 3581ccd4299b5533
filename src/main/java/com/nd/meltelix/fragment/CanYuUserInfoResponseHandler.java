/*
 * Receives the user-info total for the label detail page and reports to a CountdownGate shared
 * with the page's other requests. Hiding the loading state counts the gate down, and both failure
 * and success end with tryFinish. Success first stores the info on the fragment's adapter12.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.CanYuUserInfoTotal;
import com.nd.meltelix.api.request.UserInfoTotalCallback;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.util.CountdownGate;

final class CanYuUserInfoResponseHandler extends
        UserInfoTotalCallback
{
    private LabelDetailFragment fragment;
    private final CountdownGate callback;

    CanYuUserInfoResponseHandler(LabelDetailFragment fragment,
            CountdownGate callback)
    {
        this.fragment = fragment;
        this.callback = callback;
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
    protected final void onUserInfoLoaded(CanYuUserInfoTotal info)
    {
        fragment.adapter12.userInfo = info;
        callback.tryFinish();
    }
}
