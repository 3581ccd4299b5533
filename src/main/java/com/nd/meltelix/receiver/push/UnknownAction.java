/*
 * Fallback action that ignores its JSON, which may be null, and keeps the default no-op handle and
 * plain activity opening.
 */
package com.nd.meltelix.receiver.push;

import org.json.JSONObject;

/**
 * 未知类型的通知.
 */
public final class UnknownAction extends NotificationAction {
    public UnknownAction(JSONObject jObject) {
    }

    @Override
    public final NotificationType getType() {
        return NotificationType.UNKNOWN;
    }
}
