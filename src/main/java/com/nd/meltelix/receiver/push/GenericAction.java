/*
 * Reports NOTIFICATION whatever the JSON "type" says, and inherits MessageAction's message-tab
 * opening and arrival handling.
 */
package com.nd.meltelix.receiver.push;

import org.json.JSONObject;

/**
 * 值为{@code NotificationType.NOTIFICATION = 6}.
 */
public final class GenericAction extends MessageAction {
    public GenericAction(JSONObject jObject) {
        super(jObject);
    }

    @Override
    public final NotificationType getType() {
        return NotificationType.NOTIFICATION;
    }
}
