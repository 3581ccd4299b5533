/*
 * Callback that wraps a successful response body in a LabelInfo and passes it to onLabelLoaded;
 * other ResponseCallback methods are left to subclasses.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.LabelInfo;

public abstract class LabelCallback implements ResponseCallback {
    @Override
    public final void onSuccess(HttpResult result) {
        onLabelLoaded(new LabelInfo(result.body));
    }

    protected abstract void onLabelLoaded(LabelInfo labelInfo);
}
