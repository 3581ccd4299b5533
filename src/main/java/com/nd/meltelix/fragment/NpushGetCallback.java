/*
 * Callback for the push-count request: each non-null result's count is stored in the session's
 * Npush counts under its type, then an npush_get String event is posted and the fragment redraws
 * its badges. A null list skips all of this, including the event.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.NpushGetResult;

import java.util.List;

final class NpushGetCallback extends com.nd.meltelix.d.garden.NpushGetCallback {
    private MessageFragment fragment;

    NpushGetCallback(MessageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected final void onNpushLoaded(List<NpushGetResult> items) {
        if (null != items) {
            for (NpushGetResult item : items) {
                if (null != item) {
                    UserSessionManager.INSTANCE.getNpush().setCount(item.mType, item.mCount);
                }
            }

            de.greenrobot.event.EventBus.getDefault().post("npush_get");

            fragment.initBadges();
        }
    }
}
