/*
 * Carries a comment push payload. Opening it shows the message tab through MessageAction, and
 * arrival also forwards a comment count.
 */
package com.nd.meltelix.receiver.push;

import android.content.Context;

import com.nd.meltelix.data.UserSessionManager;

import org.json.JSONObject;

/**
 * {@link NotificationType#POST_COMMENT}.
 *
 * 消息栏通知点开后, 打开 Tab App/消息
 */
public final class PostCommentAction extends MessageAction {
    private long uid;
    private int typeCode;
    private NotificationType type;
    private long toTid;
    private int count;

    /**
     * Each read fails independently, so a missing or malformed key leaves only that field at zero.
     */
    public PostCommentAction(JSONObject jObject) {
        super(jObject);
        try {
            uid = jObject.getLong("id");
        } catch (Exception ignored) {
        }
        try {
            typeCode = jObject.getInt("type");
        } catch (Exception ignored) {}
        try {
            toTid = jObject.getLong("to_tid");
        } catch (Exception ignored) {}
        try {
            count = jObject.getInt("count");
        } catch (Exception ignored) {}
    }

    /**
     * Resolved lazily and cached; through parseAction, typeCode is 1, giving POST_COMMENT.
     */
    @Override
    public final NotificationType getType() {
        if (type == null) {
            type = NotificationType.fromCode(typeCode);
        }
        return type;
    }

    @Override
    public final void handle(Context context, LoginEvent event) {
        // Runs the shared MessageAction step first, then passes to_tid and count to
        // UserSessionManager.updateCommentCount; with both keys absent it passes 0 and 0.
        super.handle(context, event);
        UserSessionManager.INSTANCE.updateCommentCount(toTid, count);
    }

    @Override public final String toString() {
        return "mUid=" + uid +
                ",mType=" + typeCode +
                ",mToTid=" + toTid +
                ",mCount=" + count;
    }
}
