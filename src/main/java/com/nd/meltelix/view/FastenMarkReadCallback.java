/*
 * Success handler for one entry's clear-push request: it clears the entry's badge and unread count
 * through the owner view, then passes the entry to the listener if one was given. Loading and
 * failure handling come from FastenRequestCallback.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.data.structure.PrivateMessageHomeFastenData;
import com.nd.meltelix.contact.HttpResult;

final class FastenMarkReadCallback extends FastenRequestCallback {

    private PrivateMessageFastenItemView owner;

    private final PrivateMessageHomeFastenData data;

    private final FastenItemListener listener;

    FastenMarkReadCallback(PrivateMessageFastenItemView owner,
            final PrivateMessageHomeFastenData data,
            final FastenItemListener listener) {
        super(owner);

        this.owner = owner;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(final HttpResult result) {
        // markRead runs first, so for a known push type the listener already sees data.mCount
        // reset to 0.
        this.owner.markRead(this.data);
        if (this.listener != null) {
            this.listener.onItemClicked(this.data);
        }
    }

}
