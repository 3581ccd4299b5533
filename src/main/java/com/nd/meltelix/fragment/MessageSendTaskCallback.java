/*
 * Result callback for the clear request: it stores the outcome in the fragment's initialized flag,
 * false on failure, then tries to finish the gate, while hiding the loading state counts the gate
 * down. Each method skips the gate when it is null.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.d.garden.BooleanResultCallback;
import com.nd.meltelix.util.CountdownGate;

final class MessageSendTaskCallback extends BooleanResultCallback {
    private MessageSendCallback owner;
    private final CountdownGate callback;

    MessageSendTaskCallback(MessageSendCallback owner, CountdownGate callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFailure(final HttpResult httpResult) {
        owner.fragment.initialized = false;
        if (callback != null) {
            callback.tryFinish();
        }
    }

    @Override
    protected final void onResult(boolean data) {
        owner.fragment.initialized = data;
        if (callback != null) {
            callback.tryFinish();
        }
    }

    @Override
    public final void hideLoading() {
        if (callback != null) {
            callback.countDown();
        }
    }

}
