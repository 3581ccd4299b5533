/*
 * Carries a private-message push payload on top of MessageAction's tab opening and arrival
 * handling, and exposes messageid as a public field.
 */
package com.nd.meltelix.receiver.push;

import org.json.JSONObject;

/**
 * {@link NotificationType#PRIVATE_MESSAGE}.
 *
 * 消息栏通知点开后, 打开 Tab App/消息
 */
public final class PrivateMessageAction extends MessageAction {
    public long messageId;
    private long uid;
    private int typeCode;
    private NotificationType type;

    /**
     * Each key is read in its own try, so a missing messageid leaves messageId at 0 while the
     * other fields still load.
     */
    public PrivateMessageAction(JSONObject jObject) {
        super(jObject);
        try {
            uid = jObject.getLong("id");
        } catch (Exception ignored) {
        }
        try {
            typeCode = jObject.getInt("type");
        } catch (Exception ignored) {}
        try {
            messageId = jObject.getLong("messageid");
        } catch (Exception ignored) {}
    }

    /**
     * Cached after the first call; when built by parseAction, typeCode is 5, giving
     * PRIVATE_MESSAGE.
     */
    @Override
    public final NotificationType getType() {
        if (type == null) {
            type = NotificationType.fromCode(typeCode);
        }
        return type;
    }

    @Override
    public final String toString() {
        return "mUid=" + uid +
                ",mType=" + typeCode +
                ",mMessageid=" + messageId;
    }
}
