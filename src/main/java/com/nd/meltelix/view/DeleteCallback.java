/*
 * Handles the result of the message-delete request that DeleteLoginCheck sends for one
 * conversation row. On success it first releases the row's unread count and badge if any remained,
 * then asks the fragment to drop the row at the position captured at bind time.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;

final class DeleteCallback extends PrivateMessageRequestCallback {
    
    private final PrivateMessageHomeMessage message;
    private final int index;
    private PrivateMessageHomeItemView owner;
    
    DeleteCallback(PrivateMessageHomeItemView item, 
            final PrivateMessageHomeMessage message,
            final int position) {
        super(item);

        this.owner = item;
        this.message = message;
        this.index = position;
    }
    
    @Override
    public final String getErrorText() {
        return this.owner.activity.getString(R.string.mark_readed_fail);
    }

    @Override
    protected final void onResult(final boolean succeed) {
        if (succeed) {
            // A row already at zero unread needs no markRead before it is removed.
            if (this.message.mCount != 0) {
                this.owner.markRead(this.message);
            }
            this.owner.fragment.removeDataAtIndex(this.index);
        }
    }
}
