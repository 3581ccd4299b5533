/*
 * Holds an @-mention push payload; MessageAction supplies the message-tab opening and the arrival
 * handling.
 */
package com.nd.meltelix.receiver.push;

import org.json.JSONObject;

/**
 * {@link NotificationType#AT_MY}.
 */
public final class AtMyAction extends MessageAction {
    private long uid;
    private int typeCode;
    private NotificationType type;
    private long subType;

    /**
     * Each key is read in its own try, so a missing or mistyped key leaves only that field at
     * zero; the sub-type key is spelled "Subtype".
     */
    public AtMyAction(JSONObject jObject) {
        super(jObject);
        try {
            uid = jObject.getLong("id");
        } catch (Exception ignored) {
        }
        try {
            typeCode =  jObject.getInt("type");
        } catch (Exception ignored) {}
        try {
            subType = jObject.getLong("Subtype");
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

    @Override
    public final String toString() {
        return "mUid=" + uid +
                ",mType=" + typeCode +
                ",mSubType=" + subType;
    }

}
