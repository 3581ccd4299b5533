/*
 * Carries a praise push payload. It adds only the id and type fields to MessageAction, which opens
 * the message tab and forwards arrival to UserSessionManager.onUserFollowed.
 */
package com.nd.meltelix.receiver.push;

import org.json.JSONObject;

/**
 * {@link NotificationType#POST_PRAISE}.
 *
 * 消息栏通知点开后, 打开 Tab App/消息
 */
public final class PostPraiseAction extends MessageAction {
    private long uid;
    private int typeCode;
    private NotificationType type;

    public PostPraiseAction(JSONObject jObject) {
        super(jObject);
        try {
            uid = jObject.getLong("id");
        } catch (Exception ignored) {
        }
        try {
            typeCode =  jObject.getInt("type");
        } catch (Exception ignored) {}
    }

    /**
     * Resolved lazily and cached; a missing "type" key leaves typeCode at 0, which maps to
     * UNKNOWN.
     */
    @Override
    public final NotificationType getType() {
        if (type == null) {
            type = NotificationType.fromCode(typeCode);
        }
        return type;
    }

    @Override public final String toString() {
        return "mUid=" + uid +
                ",mType=" + typeCode;
    }
}
