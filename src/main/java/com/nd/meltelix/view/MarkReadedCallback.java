/*
 * Result handler for the row's mark-read button. After a successful clear request it resets the
 * row's unread count and hides its badge. Failures show the mark_readed_fail string through the
 * base class.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;

final class MarkReadedCallback extends PrivateMessageRequestCallback {

    private final PrivateMessageHomeMessage message;

    private PrivateMessageHomeItemView owner;

    MarkReadedCallback(PrivateMessageHomeItemView item, PrivateMessageHomeMessage message) {
        super(item);

        this.owner = item;
        this.message = message;
    }

    @Override
    public final String getErrorText() {
        return this.owner.activity.getString(R.string.mark_readed_fail);
    }

    @Override
    protected final void onResult(final boolean succeed) {
        if (succeed) {
            this.owner.markRead(this.message);
        }
    }
}
