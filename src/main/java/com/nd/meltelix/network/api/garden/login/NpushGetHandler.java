/*
 * Receives push-count results, writes each item's count under its type into the session's npush
 * record, then posts the npush_get event on the default EventBus.
 */
package com.nd.meltelix.network.api.garden.login;

import android.content.Context;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.NpushGetResult;
import com.nd.meltelix.d.garden.NpushGetCallback;

import java.util.List;

/**
 * 登录后务必改变用户未读详情
 *
 */
final class NpushGetHandler extends NpushGetCallback {

    NpushGetHandler(final Context context) {
        super(context);
    }

    @Override
    protected final void onNpushLoaded(final List<NpushGetResult> npushItems) {
        if (npushItems != null) {
            for (final NpushGetResult npushItem : npushItems) {
                if (npushItem != null) {
                    // Null items are skipped, and later entries overwrite earlier ones with the
                    // same type.
                    UserSessionManager.INSTANCE.getNpush().setCount(npushItem.mType, npushItem.mCount);
                }
            }
            // The event is posted for any non-null list, even one that is empty or holds only null
            // items.
            de.greenrobot.event.EventBus.getDefault().post("npush_get");
        }
    }

}
