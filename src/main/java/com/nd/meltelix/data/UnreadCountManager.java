package com.nd.meltelix.data;

import com.nd.meltelix.receiver.push.TypeAndCode;

import de.greenrobot.event.EventBus;

/**
 * Marks notifications as read in the session's unread counters.
 */
public enum UnreadCountManager {
    INSTANCE;

    /**
     * Takes the number that was unread (the pair's code) off the counter of the pair's type, then
     * posts the pair so the badges update.
     */
    public void markRead(TypeAndCode tc) {
        UserSessionManager.INSTANCE.getNpush().decrementCount(tc.type.code, tc.code);
        EventBus.getDefault().post(tc);
    }
}
