/*
 * Click action for a PrivateMessageFastenItemView. After UpdateClickAction reports that the user
 * was not just logged in, it asks the server through ClearNpushRequest to clear that entry's push
 * type. The result goes to a FastenMarkReadCallback, which marks the entry read and then notifies
 * the listener.
 */
package com.nd.meltelix.view;

import android.content.Context;

import com.nd.meltelix.data.structure.PrivateMessageHomeFastenData;
import com.nd.meltelix.d.garden.ClearNpushRequest;
import com.nd.meltelix.util.UpdateClickAction;

final class FastenLoginCheck extends UpdateClickAction {

    private final PrivateMessageHomeFastenData data;
    private final FastenItemListener listener;
    private PrivateMessageFastenItemView owner;

    FastenLoginCheck(PrivateMessageFastenItemView pmfiv, 
            final Context context,
            final PrivateMessageHomeFastenData data,
            final FastenItemListener listener) {
        super(context);

        this.owner = pmfiv;
        // data and listener are fixed when the item is bound; each bind installs a new instance
        // rather than updating this one.
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void onUpdateResult(final boolean justLoggedIn) {
        // The clear request goes out only when the fragment's claimIdle() is true; otherwise
        // the click does nothing.
        if (!justLoggedIn) {
            // 网络操作
            if (this.owner.fragment.claimIdle()) {
                // 通知服务器清除该类消息  
                ClearNpushRequest.clearNpush(this.owner.context, data.mPushType,
                        new FastenMarkReadCallback(this.owner, data, listener));
            }
        }
    }

}
